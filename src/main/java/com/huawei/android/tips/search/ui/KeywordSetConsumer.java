/*
 * Writes the keyword captured at construction into each hot topics view model it is given; the
 * same keyword is reused on every call.
 */
package com.huawei.android.tips.search.ui;

import com.huawei.android.tips.search.viewmodel.SearchHotTopicsViewModel;

import java.util.function.Consumer;

/**
 * KeywordSetConsumer
 */
public final class KeywordSetConsumer implements Consumer<SearchHotTopicsViewModel> {
    public final String keyword;

    public KeywordSetConsumer(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void accept(SearchHotTopicsViewModel viewModel) {
        viewModel.setKeyword(this.keyword);
    }
}
