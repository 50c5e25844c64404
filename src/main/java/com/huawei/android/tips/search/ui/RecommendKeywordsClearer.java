/*
 * Clears the recommended keywords of a SearchKeywordsViewModel by setting its live data to null.
 * As LiveData requires, setValue must run on the main thread.
 */
package com.huawei.android.tips.search.ui;

import com.huawei.android.tips.search.viewmodel.SearchKeywordsViewModel;

import java.util.function.Consumer;

public final class RecommendKeywordsClearer implements Consumer {
    public static final RecommendKeywordsClearer INSTANCE = new RecommendKeywordsClearer();

    @Override
    public final void accept(Object o) {
        ((SearchKeywordsViewModel) o).getRecommendKeywordsLiveData().setValue(null);
    }

    private RecommendKeywordsClearer() {}
}
