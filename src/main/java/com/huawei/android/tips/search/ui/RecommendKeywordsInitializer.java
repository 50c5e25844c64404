/*
 * Asks a SearchKeywordsViewModel for recommended keywords only when its recommended-keywords live
 * data holds no value yet.
 */
package com.huawei.android.tips.search.ui;

import com.huawei.android.tips.search.viewmodel.SearchKeywordsViewModel;

import java.util.function.Consumer;

public final class RecommendKeywordsInitializer implements Consumer {
    public static final RecommendKeywordsInitializer INSTANCE = new RecommendKeywordsInitializer();

    @Override
    public final void accept(Object o) {
        SearchKeywordsViewModel viewModel = (SearchKeywordsViewModel) o;
        // A non-null value means keywords are already present, so no request is made. After a
        // clearer sets null, the next call fetches again.
        if(viewModel.getRecommendKeywordsLiveData().getValue() != null) {
            return;
        }

        viewModel.getSearchRecommendKeywords();
    }

    private RecommendKeywordsInitializer() {}
}
