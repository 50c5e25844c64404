/*
 * Passes a stored query to each OnQueryTextListener as a submit, exactly as given. Unlike the
 * change variant, it neither trims nor converts null.
 */
package com.huawei.android.tips.common.widget.toolbar;

import androidx.appcompat.widget.SearchView;

import java.util.function.Consumer;

public final class QueryTextSubmitConsumer implements Consumer<SearchView.OnQueryTextListener> {
    public final String query;

    public QueryTextSubmitConsumer(String queryParam) {
        query = queryParam;
    }

    @Override
    public final void accept(SearchView.OnQueryTextListener listener) {
        listener.onQueryTextSubmit(query);
    }
}
