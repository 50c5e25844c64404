/*
 * Error consumer for searches that posts a FailureModel with code 51 and the text "search fail" to
 * the view model's failure live data. Using postValue lets it run on the background search thread.
 */
package com.huawei.android.tips.search.viewmodel;

import com.huawei.android.tips.common.model.FailureModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
* 搜索失败时上报失败信息
*/
public final class SearchFailureHandler implements Consumer<Throwable> {
    public final SearchViewModel viewModel;

    public SearchFailureHandler(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) {
        viewModel.getFailureLiveData()
                .postValue(new FailureModel(51, "search fail"));
    }
}
