/*
 * Error consumer that hands the view model's failure live data to
 * BdEventHelper.encounteredFailure. The throwable itself is ignored, so every error is reported
 * the same way.
 */
package com.huawei.android.tips.search.viewmodel;

import com.huawei.android.tips.common.report.bd.BdEventHelper;

import io.reactivex.rxjava3.functions.Consumer;

/**
* 请求失败时上报失败信息
*/
public final class SearchErrorReporter implements Consumer<Throwable> {
    public final SearchViewModel viewModel;

    public SearchErrorReporter(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) {
        BdEventHelper.encounteredFailure(viewModel.getFailureLiveData());
    }
}
