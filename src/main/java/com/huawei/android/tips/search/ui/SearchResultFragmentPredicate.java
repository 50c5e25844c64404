/*
 * Tests whether an object is a SearchResultFragment, giving false for null. The list fragment uses
 * it to find its parent through an Optional filter.
 */
package com.huawei.android.tips.search.ui;

import java.util.function.Predicate;

public final class SearchResultFragmentPredicate implements Predicate {
    public static final SearchResultFragmentPredicate INSTANCE = new SearchResultFragmentPredicate();

    @Override
    public final boolean test(Object o) {
        return o instanceof SearchResultFragment;
    }

    private SearchResultFragmentPredicate() {}
}
