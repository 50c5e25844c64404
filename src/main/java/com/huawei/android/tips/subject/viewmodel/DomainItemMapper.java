/*
 * RxJava mapping function that turns a list of cached SubjectEntity rows into SubjectItemModel
 * objects. It makes one model per entity and keeps the input order.
 */
package com.huawei.android.tips.subject.viewmodel;

import ability.install.AppUtils;

import com.huawei.android.tips.common.data.entity.SubjectEntity;
import com.huawei.android.tips.subject.viewmodel.model.SubjectItemModel;

import java.util.Iterator;
import java.util.List;

public final class DomainItemMapper implements io.reactivex.rxjava3.functions.Function {
    public static final DomainItemMapper INSTANCE = new DomainItemMapper();

    @Override
    public final Object apply(Object s){
        List<SubjectEntity> domains = (List<SubjectEntity>) s;
        // The models go into a new list and the input is not changed. An empty input gives an
        // empty list, and a null input throws when iterator() is called.
        List result = AppUtils.newArrayList();
        Iterator iterator = domains.iterator();
        while (iterator.hasNext()) {
            SubjectEntity sub = (SubjectEntity) iterator.next();
            SubjectItemModel domainModel = new SubjectItemModel(sub);
            result.add(domainModel);
        }
        return result;
    }

    private DomainItemMapper() {
    }
}
