/*
 * Asks a hot topics view model to load its topics only when its hot topics live data holds no
 * items according to AppUtils.isCollectionEmpty.
 */
package com.huawei.android.tips.search.ui;

import ability.install.AppUtils;

import com.huawei.android.tips.search.viewmodel.SearchHotTopicsViewModel;

import java.util.function.Consumer;

/**
 * Loads the hot topics when none are present
 */
public final class EmptyHotTopicsConsumer implements Consumer<SearchHotTopicsViewModel> {
    public final SearchHotTopicsFragment hotTopicsFragment;

    public EmptyHotTopicsConsumer(SearchHotTopicsFragment hotTopicsFragment) {
        this.hotTopicsFragment = hotTopicsFragment;
    }

    @Override
    public void accept(SearchHotTopicsViewModel viewModel) {
        // For example, a view model that already holds topics is left alone, so calling this again
        // does not reload.
        if (AppUtils.isCollectionEmpty(viewModel.getHotTopicsLiveData().getValue())) {
            viewModel.loadHotTopics();
        }
    }
}
