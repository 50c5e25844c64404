/*
 * Tests whether an object is a SearchResultListFragment, for use in Optional or stream filters.
 * Null and other types give false.
 */
package com.huawei.android.tips.search.ui;

import java.util.function.Predicate;

public final class SearchResultListFragmentPredicate implements Predicate<Object> {
    public static final SearchResultListFragmentPredicate INSTANCE = new SearchResultListFragmentPredicate();

    @Override
    public final boolean test(Object o) {
        return o instanceof SearchResultListFragment;
    }

    private SearchResultListFragmentPredicate() {}
}
