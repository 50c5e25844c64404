package com.huawei.android.tips.subject.viewmodel;

import java.util.List;

/**
 * Hands a loaded list to the view model and lets it pass.
 *
 */
public final class CacheDomainsPredicate implements io.reactivex.rxjava3.functions.Predicate {
    public final SubjectListViewModel viewModel;

    public CacheDomainsPredicate(SubjectListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Passes the list to the view model unchanged and returns true for every input.
     */
    @Override
    public boolean test(Object subjectDomainModels) {
        viewModel.onSubjectsLoaded((List) subjectDomainModels);
        return true;
    }
}
