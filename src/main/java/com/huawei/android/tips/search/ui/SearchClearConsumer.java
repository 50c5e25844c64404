/*
 * Resets a SearchResultFragment's search parameters by passing an empty query and false to
 * setSearchParams.
 */
package com.huawei.android.tips.search.ui;

import java.util.function.Consumer;

public final class SearchClearConsumer implements Consumer {
    public static final SearchClearConsumer INSTANCE = new SearchClearConsumer();

    @Override
    public final void accept(Object fragment) {
        ((SearchResultFragment) fragment).setSearchParams("", false);
    }

    private SearchClearConsumer() { }
}
