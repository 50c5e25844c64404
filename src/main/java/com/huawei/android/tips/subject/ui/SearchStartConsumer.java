/*
 * Callback that captures a search text and an immediate flag when it is built, then forwards both
 * to startSearch on the SearchFragment given to accept. Any other argument type throws
 * ClassCastException.
 */
package com.huawei.android.tips.subject.ui;

import com.huawei.android.tips.search.ui.SearchFragment;

import java.util.function.Consumer;

public final class SearchStartConsumer implements Consumer {
    public final String searchText;

    public final boolean immediate;

    public SearchStartConsumer(String text, boolean enter) {
        searchText = text;
        immediate = enter;
    }

    @Override
    public final void accept(Object obj) {
        String text = searchText;
        boolean isImmediate = immediate;
        SearchFragment searchFragment = (SearchFragment) obj;
        searchFragment.startSearch(text, isImmediate);
    }
}
