/*
 * Error callback for the UG home URL request: it ignores the thrown value, logs a fixed message
 * and posts FailureModel(0) to the view model's failure LiveData.
 */
package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.model.FailureModel;

public final class ErrorLiveDataConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final UgHomeViewModel viewModel;

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        BaseViewModel baseViewModel = this.viewModel;
        Logger.error("get ug home url failed");
        baseViewModel.getFailureLiveData().postValue(new FailureModel(0));
    }

    public ErrorLiveDataConsumer(UgHomeViewModel ugHomeViewModel) {
        this.viewModel = ugHomeViewModel;
    }
}
