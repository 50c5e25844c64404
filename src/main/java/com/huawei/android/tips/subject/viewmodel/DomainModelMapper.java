/*
 * Singleton Rx function that builds domain models from a subjects response in list order, marking
 * as default the domain whose position matches the response's domain show index.
 */
package com.huawei.android.tips.subject.viewmodel;

import com.huawei.android.tips.common.data.bean.SubjectsRespBean;
import com.huawei.android.tips.subject.viewmodel.model.SubjectDomainModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the ordered domains of a subjects response to domain models.
 */
public final class DomainModelMapper implements io.reactivex.rxjava3.functions.Function {
    public static final DomainModelMapper INSTANCE = new DomainModelMapper();

    private DomainModelMapper() {
    }

    @Override
    public Object apply(Object response) {
        SubjectsRespBean subjectsRespBean = (SubjectsRespBean) response;
        List<SubjectsRespBean.OrderedDomainsBean> subjectDomains = subjectsRespBean.getOrderedDomains();
        int domainShowIndex = subjectsRespBean.getDomainShowIndex();
        // The response must carry a non-null domain list, and its size also presizes the result.
        int size = subjectDomains.size();
        List<SubjectDomainModel> subjectDomainModels = new ArrayList<>(size);
        SubjectsRespBean.OrderedDomainsBean orderedDomainsBean;
        SubjectDomainModel subjectDomainModel;
        for (int index = 0; index < size; index++) {
            orderedDomainsBean = subjectDomains.get(index);
            // Null entries are skipped but still count as positions, so with domains [A, null, C]
            // and show index 2, C is the default; an index outside the list marks none.
            if (orderedDomainsBean == null) {
                continue;
            }
            subjectDomainModel = new SubjectDomainModel(orderedDomainsBean.getDomainName(),
                    orderedDomainsBean.getDomainCode(), index == domainShowIndex);
            subjectDomainModels.add(subjectDomainModel);
        }
        return subjectDomainModels;
    }
}
