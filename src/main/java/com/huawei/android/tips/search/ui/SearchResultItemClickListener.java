/*
 * Forwards a click on a search result row to the list fragment, together with the row's position
 * and view. It does so only when the adapter item at that position is a SearchResultItem.
 */
package com.huawei.android.tips.search.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.android.tips.search.model.SearchResultItem;

import java.util.Optional;

public final class SearchResultItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SearchResultListFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        SearchResultListFragment fragment = this.fragment;
        // Optional skips the call both for a null item and for an item of another type, so
        // onResultItemClick always receives a SearchResultItem.
        Optional.ofNullable(adapter.getItem(position)).filter(SearchResultItemPredicate.INSTANCE).map(SearchResultItemCast.INSTANCE)
                .ifPresent(item -> fragment.onResultItemClick(position, v, (SearchResultItem) item));
    }

    public SearchResultItemClickListener(SearchResultListFragment fragment) {
        this.fragment = fragment;
    }
}
