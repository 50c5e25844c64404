/*
 * Handles a failed single-card lookup, such as the one in CardGroupViewModel.loadCardDetail. It
 * logs a warning and posts a failure through BdEventHelper to that view model's failure LiveData.
 */
package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.base.log.Logger;

import com.huawei.android.tips.common.report.bd.BdEventHelper;

/**
 * 查询卡片详情失败时上报失败状态
 */
public final class UrlQueryErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final CardGroupViewModel viewModel;

    @Override
    public final void accept(Object throwable) {
        Logger.warn("query url failed");
        BdEventHelper.postFailure(this.viewModel.getFailureLiveData());
    }

    public UrlQueryErrorHandler(CardGroupViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
