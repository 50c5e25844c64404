/*
 * Reports card-group loading errors to the view model's failure LiveData, except HTTP 444
 * responses, which are dropped silently.
 */
package com.huawei.android.tips.home.actions;

import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.model.FailureModel;

import retrofit2.HttpException;

/**
 * 卡组加载错误处理
 *
 */
public final class CardGroupErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final HomeViewModel viewModel;

    public CardGroupErrorHandler(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public final void accept(Object obj) {
        BaseViewModel baseViewModel = this.viewModel;
        Throwable throwable = (Throwable) obj;
        // A non-HTTP error, or an HttpException with any other code (for example 500), posts code
        // 0 with a fixed message. Only code 444 is skipped.
        if (!(throwable instanceof HttpException) || ((HttpException) throwable).code() != 444) {
            baseViewModel.getFailureLiveData().postValue(new FailureModel(0, "load card group fail"));
        }
    }
}
