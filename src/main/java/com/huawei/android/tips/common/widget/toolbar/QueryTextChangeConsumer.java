/*
 * Passes a stored query to each OnQueryTextListener as a text change, first converting it with
 * String.valueOf and trimming it. A null query therefore arrives as the text "null".
 */
package com.huawei.android.tips.common.widget.toolbar;

import androidx.appcompat.widget.SearchView;

import java.util.function.Consumer;

public final class QueryTextChangeConsumer implements Consumer<SearchView.OnQueryTextListener> {
    public final String query;

    public QueryTextChangeConsumer(String queryParam) {
        query = queryParam;
    }

    @Override
    public final void accept(SearchView.OnQueryTextListener listener) {
        listener.onQueryTextChange(String.valueOf(this.query).trim());
    }
}
