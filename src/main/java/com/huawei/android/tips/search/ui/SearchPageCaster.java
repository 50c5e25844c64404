/*
 * Shared function that casts a fragment to SearchResultListFragment; any other fragment type
 * throws ClassCastException, so refreshChildPages filters first.
 */
package com.huawei.android.tips.search.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

/**
 * Casts a fragment to a search result page
 */
public final class SearchPageCaster implements Function<Fragment, SearchResultListFragment> {
    public static final SearchPageCaster INSTANCE = new SearchPageCaster();

    private SearchPageCaster() {}

    @Override
    public SearchResultListFragment apply(Fragment page) {
        return (SearchResultListFragment) page;
    }
}
