package com.huawei.android.tips.search.ui;

import com.huawei.android.tips.search.viewmodel.SearchHotTopicsViewModel;

import java.util.function.Consumer;

/**
 * HotTopicsClearConsumer
 */
public final class HotTopicsClearConsumer implements Consumer<SearchHotTopicsViewModel> {
    /**
     * Stateless singleton, so the shared INSTANCE can be passed to Optional.ifPresent.
     */
    public static final HotTopicsClearConsumer INSTANCE = new HotTopicsClearConsumer();

    private HotTopicsClearConsumer() {}

    @Override
    public void accept(SearchHotTopicsViewModel viewModel) {
        // Passes null to j on the view model's result live data.
        viewModel.getResultLiveData().j(null);
    }
}
