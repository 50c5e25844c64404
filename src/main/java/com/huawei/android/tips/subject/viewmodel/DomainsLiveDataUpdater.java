/*
 * Consumer that logs success and publishes the received domain model list through the view model's
 * domains live data, so its observers get the new list.
 */
package com.huawei.android.tips.subject.viewmodel;

import com.huawei.android.tips.base.log.Logger;

import java.util.List;

/**
 * Action of update domains live data.
 */
public final class DomainsLiveDataUpdater implements io.reactivex.rxjava3.functions.Consumer {
    public final SubjectViewModel viewModel;

    public DomainsLiveDataUpdater(SubjectViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object subjectDomainModels) {
        Logger.info("loadSubjectDomains success");
        // postValue may be called from a background thread.
        viewModel.getSubjectDomainsLiveData().postValue((List) subjectDomainModels);
    }
}
