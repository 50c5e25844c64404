/*
 * Casts a Fragment to SearchFragment for Optional.map chains. Any other type throws
 * ClassCastException, so the cast follows a SearchFragmentPredicate filter.
 */
package com.huawei.android.tips.search.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

public final class SearchFragmentCast implements Function {
    public static final SearchFragmentCast INSTANCE = new SearchFragmentCast();

    @Override
    public final Object apply(Object o) {
        Fragment fragment = ((Fragment) o);
        return ((SearchFragment) fragment);
    }

    private SearchFragmentCast() {}
}
