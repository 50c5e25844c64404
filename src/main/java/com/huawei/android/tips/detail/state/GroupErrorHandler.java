/*
 * Posts a failure through BdEventHelper to the card group view model's failure LiveData for any
 * error; the throwable itself is neither logged nor inspected.
 */
package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.common.report.bd.BdEventHelper;

/**
 * 加载卡片组失败时上报失败状态
 */
public final class GroupErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final CardGroupViewModel viewModel;

    @Override
    public final void accept(Object throwable) {
        BdEventHelper.postFailure(this.viewModel.getFailureLiveData());
    }

    public GroupErrorHandler(CardGroupViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
