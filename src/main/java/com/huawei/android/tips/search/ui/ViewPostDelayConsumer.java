package com.huawei.android.tips.search.ui;

import android.view.View;

import java.util.function.Consumer;

/**
 * When applied to a View, closes the fragment's search page 600 ms later.
 */
public final class ViewPostDelayConsumer implements Consumer {
    public final SearchKeywordsFragment fragment;

    @Override
    public final void accept(Object o) {
        SearchKeywordsFragment fragment = this.fragment;
        ((View) o).postDelayed(fragment::closeSearchPage, 600L);
    }

    public ViewPostDelayConsumer(SearchKeywordsFragment fragment) {
        this.fragment = fragment;
    }
}
