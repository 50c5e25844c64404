/*
 * Casts an adapter item to SearchResultItem for Optional.map. The click listener filters with
 * SearchResultItemPredicate first, so items of other types never reach this cast.
 */
package com.huawei.android.tips.search.ui;

import com.huawei.android.tips.search.model.SearchResultItem;

import java.util.function.Function;

public final class SearchResultItemCast implements Function {
    public static final SearchResultItemCast INSTANCE = new SearchResultItemCast();

    @Override
    public final Object apply(Object o) {
        SearchResultItem item = ((SearchResultItem) o);
        return item;
    }

    private SearchResultItemCast() {}
}
