/*
 * Consumer that converts each domain entity it receives into a domain model and appends it to the
 * list given at construction, so that list fills up as the caller iterates.
 */
package com.huawei.android.tips.subject.viewmodel;

import com.huawei.android.tips.common.data.entity.SubjectDomainEntity;
import com.huawei.android.tips.subject.viewmodel.model.SubjectDomainModel;

import java.util.List;
import java.util.function.Consumer;

/**
 * collect DomainEntity to Model.
 */
public final class DomainModelCollector implements Consumer<SubjectDomainEntity> {
    public final List<SubjectDomainModel> models;

    public DomainModelCollector(List<SubjectDomainModel> models) {
        this.models = models;
    }

    @Override
    public void accept(SubjectDomainEntity subjectDomain) {
        // The default-selection flag comes straight from the entity.
        models.add(new SubjectDomainModel(subjectDomain.getDomainName(), subjectDomain.getDomainCode(),
                subjectDomain.getIsDefaultSelect()));
    }
}
