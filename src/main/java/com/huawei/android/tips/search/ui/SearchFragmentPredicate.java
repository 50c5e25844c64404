/*
 * Tests whether an object is a SearchFragment, giving false for null. It guards the
 * SearchFragmentCast step in Optional filter chains.
 */
package com.huawei.android.tips.search.ui;

import java.util.function.Predicate;

public final class SearchFragmentPredicate implements Predicate {
    public static final SearchFragmentPredicate INSTANCE = new SearchFragmentPredicate();

    @Override
    public final boolean test(Object o) {
        return o instanceof SearchFragment;
    }

    private SearchFragmentPredicate() {}
}
