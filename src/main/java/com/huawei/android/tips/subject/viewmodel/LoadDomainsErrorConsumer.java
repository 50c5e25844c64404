package com.huawei.android.tips.subject.viewmodel;

import com.huawei.android.tips.base.log.Logger;

/**
 * loadSubjectDomains failed.
 */
public final class LoadDomainsErrorConsumer implements d.a.a.b.d_2 {
    public final SubjectViewModel viewModel;

    public LoadDomainsErrorConsumer(SubjectViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The throwable is not logged; only the fixed message and the failure live data are used.
     */
    @Override
    public void accept(Object throwable) {
        Logger.error("loadSubjectDomains failed");
        c.a.a.a.a_2.h(viewModel.getFailureLiveData());
    }
}
