/*
 * Rx predicate that hands each subjects response to the view model for caching under the domain
 * code fixed at construction, then lets the response through unchanged.
 */
package com.huawei.android.tips.subject.viewmodel;

import com.huawei.android.tips.common.data.bean.SubjectsRespBean;

/**
 * Hands the subjects loaded for a domain to the view model.
 *
 */
public final class CacheSubjectsPredicate implements io.reactivex.rxjava3.functions.Predicate {
    public final SubjectListViewModel viewModel;

    public final String domainCode;

    public CacheSubjectsPredicate(SubjectListViewModel viewModel, String domainCode) {
        this.viewModel = viewModel;
        this.domainCode = domainCode;
    }

    @Override
    public boolean test(Object subjectsRespBean) {
        viewModel.cacheSubjects(domainCode, (SubjectsRespBean) subjectsRespBean);
        // Always true, so no response is ever filtered out here.
        return true;
    }
}
