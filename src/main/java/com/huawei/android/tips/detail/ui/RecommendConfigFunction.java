package com.huawei.android.tips.detail.ui;

import java.util.function.Function;

/**
 * A singleton function implements {@link Function} for {@link CardDetailFragment}.
 * <p>
 * Get whether the recommend is shown to UI.
 */
public final class RecommendConfigFunction implements Function<CardDetailFragment, Boolean> {
    public static final RecommendConfigFunction INSTANCE = new RecommendConfigFunction();

    private RecommendConfigFunction() {
    }

    @Override
    public Boolean apply(CardDetailFragment fragment) {
        // Defaults to true when isShowRecommend is absent, so recommendations show unless the
        // params turn them off.
        return fragment.getDetailParams().getBooleanOrDefault("isShowRecommend", true);
    }
}
