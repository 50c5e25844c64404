/*
 * Narrows an object to SearchResultFragment by casting through Fragment.
 */
package com.huawei.android.tips.search.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

public final class SearchResultCaster implements Function {
    public static final SearchResultCaster INSTANCE = new SearchResultCaster();

    @Override
    public final Object apply(Object fragment) {
        // Null passes both casts unchanged, but any object that is not a SearchResultFragment
        // throws ClassCastException.
        return (SearchResultFragment) (Fragment) fragment;
    }

    private SearchResultCaster() { }
}
