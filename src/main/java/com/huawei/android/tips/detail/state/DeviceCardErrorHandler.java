/*
 * Handles an error from a device card query by posting a failure to the view model and logging a
 * warning in both cases. A refresh posts FailureModel(16) directly; any other load posts through
 * BdEventHelper.
 */
package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.model.FailureModel;

import com.huawei.android.tips.common.report.bd.BdEventHelper;

/**
 * 查询设备卡片失败时上报失败状态
 */
public final class DeviceCardErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final DeviceCardViewModel viewModel;

    /**
     * Carries the refresh flag that loadDeviceCards also passed to the provider.
     */
    public final boolean refresh;

    @Override
    public final void accept(Object throwable) {
        if (this.refresh) {
            this.viewModel.getFailureLiveData().postValue(new FailureModel(16));
        } else {
            BdEventHelper.postFailure(this.viewModel.getFailureLiveData());
        }

        Logger.warn("query device card list failed");
    }

    public DeviceCardErrorHandler(DeviceCardViewModel viewModel, boolean refresh) {
        this.viewModel = viewModel;
        this.refresh = refresh;
    }
}
