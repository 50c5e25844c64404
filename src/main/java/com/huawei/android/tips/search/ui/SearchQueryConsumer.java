/*
 * Replays a keyword captured at construction into a search fragment through
 * notifyHistoryItemClick, as if that history item were clicked.
 */
package com.huawei.android.tips.search.ui;

import java.util.function.Consumer;

/**
 * SearchQueryConsumer
 */
public final class SearchQueryConsumer implements Consumer<SearchFragment> {
    public final String keyword;

    public SearchQueryConsumer(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void accept(SearchFragment fragment) {
        fragment.notifyHistoryItemClick(this.keyword);
    }
}
