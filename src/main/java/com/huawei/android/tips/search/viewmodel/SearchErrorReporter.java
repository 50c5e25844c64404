package com.huawei.android.tips.search.viewmodel;

import com.huawei.android.tips.common.report.bd.BdEventHelper;

import d.a.a.b.d_2;

/**
* 请求失败时上报失败信息
*/
public final class SearchErrorReporter implements d_2<Throwable> {
    public final SearchPageViewModel viewModel;

    public SearchErrorReporter(SearchPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The throwable is ignored; BdEventHelper receives only the view model's failure live data.
     */
    @Override
    public void accept(Throwable throwable) {
        BdEventHelper.encounteredFailure(viewModel.getFailureLiveData());
    }
}
