package com.huawei.android.tips.detail.ui;

import java.util.function.Function;

/**
 * A singleton function implements {@link Function} for {@link CardDetailFragment}.
 * <p>
 * Fetch the product region from the detail params of the {@link CardDetailFragment}.
 */
public final class CardDetailStateFunction implements Function<CardDetailFragment, String> {
    public static final CardDetailStateFunction INSTANCE = new CardDetailStateFunction();

    private CardDetailStateFunction() {
    }

    @Override
    public String apply(CardDetailFragment fragment) {
        // No conversion or null check happens here.
        return fragment.getDetailParams().getProductRegion();
    }
}
