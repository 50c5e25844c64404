/*
 * Stateless singleton Rx function that turns a list of domain entities into a new list of domain
 * models, one per entity and in the same order, filled by a DomainModelCollector.
 */
package com.huawei.android.tips.subject.viewmodel;

import ability.install.AppUtils;

import java.util.List;

/**
 * Map Subject Domain entity into Model.
 */
public final class DomainEntityMapper implements io.reactivex.rxjava3.functions.Function {
    public static final DomainEntityMapper INSTANCE = new DomainEntityMapper();

    private DomainEntityMapper() {
    }

    @Override
    public Object apply(Object domains) {
        List subjectDomains = (List) domains;
        List subjectDomainModels = AppUtils.newArrayList();
        // Null or empty input skips the loop and yields an empty list, never null.
        if (!AppUtils.isCollectionEmpty(subjectDomains)) {
            subjectDomains.forEach(new DomainModelCollector(subjectDomainModels));
        }
        return subjectDomainModels;
    }
}
