/*
 * Schedules the captured fragment's showRefreshing on a refresh layout 100 ms later. That call
 * marks the layout as having no more data to load.
 */
package com.huawei.android.tips.search.ui;

import com.huawei.tips.refresh.RsLayout;

import java.util.function.Consumer;

public final class RefreshLayoutPostDelayConsumer implements Consumer {
    /**
     * The fragment is held until the delayed call runs.
     */
    public final SearchResultListFragment fragment;

    @Override
    public final void accept(Object o) {
        SearchResultListFragment fragment = this.fragment;
        ((RsLayout) o).postDelayed(fragment::showRefreshing, 100L);
    }

    public RefreshLayoutPostDelayConsumer(SearchResultListFragment fragment) {
        this.fragment = fragment;
    }
}
