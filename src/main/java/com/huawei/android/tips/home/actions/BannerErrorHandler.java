/*
 * Turns any error from the banner stream into a failure report. The throwable itself is ignored.
 */
package com.huawei.android.tips.home.actions;

import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.model.FailureModel;

/**
 * 用于Banner出错时的处理
 *
 */
public final class BannerErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final HomeViewModel viewModel;

    public BannerErrorHandler(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public final void accept(Object obj) {
        BaseViewModel baseViewModel = this.viewModel;
        Throwable throwable = (Throwable) obj;
        // Every banner error posts code 0 with a fixed message. postValue is used because the
        // stream runs on a background scheduler.
        baseViewModel.getFailureLiveData().postValue(new FailureModel(0, "load banner fail"));
    }
}
