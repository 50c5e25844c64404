/*
 * Error consumer that logs the failure and posts a server-error failure model for the subjects API
 * to the view model's failure live data, without inspecting the throwable.
 */
package com.huawei.android.tips.subject.viewmodel;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.net.NetApiInfo;
import com.huawei.android.tips.common.model.LoadDataFailureModel;

/**
 * loadSubjectDomains failed.
 */
public final class LoadDomainsErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final SubjectViewModel viewModel;

    public LoadDomainsErrorConsumer(SubjectViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object throwable) {
        Logger.error("loadSubjectDomains failed");
        // Every error type is reported the same way, as a server error.
        viewModel.getFailureLiveData().postValue(
            new LoadDataFailureModel(NetApiInfo.SUBJECTS, LoadDataFailureModel.FailureType.SERVER_ERROR));
    }
}
