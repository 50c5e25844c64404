/*
 * Tests whether an adapter item is a SearchResultItem, giving false for null. It runs ahead of
 * SearchResultItemCast when handling clicks on the result list.
 */
package com.huawei.android.tips.search.ui;

import com.huawei.android.tips.search.model.SearchResultItem;

import java.util.function.Predicate;

public final class SearchResultItemPredicate implements Predicate {
    public static final SearchResultItemPredicate INSTANCE = new SearchResultItemPredicate();

    @Override
    public final boolean test(Object o) {
        return o instanceof SearchResultItem;
    }

    private SearchResultItemPredicate() {}
}
