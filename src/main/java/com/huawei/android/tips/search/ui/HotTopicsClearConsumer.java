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
        // Empties the hot topics live data, so the next loadData fetches them again.
        viewModel.getHotTopicsLiveData().setValue(null);
    }
}
