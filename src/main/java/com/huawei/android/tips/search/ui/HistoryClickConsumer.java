/*
 * Calls onClick on the SearchFragment.OnHistoryItemClickListener it receives, passing the keyword
 * stored at construction.
 */
package com.huawei.android.tips.search.ui;

import java.util.function.Consumer;

public final class HistoryClickConsumer implements Consumer {
    public final String keyword;

    @Override
    public final void accept(Object listener) {
        ((SearchFragment.OnHistoryItemClickListener) listener).onClick(keyword);
    }

    /**
     * The query is fixed here, so one instance reports the same keyword on every call.
     */
    public HistoryClickConsumer(String query) {
        keyword = query;
    }
}
