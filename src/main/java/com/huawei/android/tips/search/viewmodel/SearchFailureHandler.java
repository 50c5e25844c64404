package com.huawei.android.tips.search.viewmodel;

import com.huawei.android.tips.common.model.FailureModel;

import d.a.a.b.d_2;

/**
* 搜索失败时上报失败信息
*/
public final class SearchFailureHandler implements d_2<Throwable> {
    public final SearchViewModel viewModel;

    public SearchFailureHandler(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Every error produces the same FailureModel, handed to the failure live data; the throwable
     * itself is not used.
     */
    @Override
    public void accept(Throwable throwable) {
        viewModel.getFailureLiveData()
                .h(new FailureModel(51, "search fail"));
    }
}
