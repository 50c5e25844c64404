package com.huawei.android.tips.detail.ui;

import java.util.function.Function;

/**
 * A singleton function implements {@link Function} for {@link CardDetailFragment}.
 * <p>
 * Fetch the detail state from the detail params of the {@link CardDetailFragment}.
 */
public final class CardDetailStateFunction implements Function<CardDetailFragment, Object> {
    public static final CardDetailStateFunction INSTANCE = new CardDetailStateFunction();

    private CardDetailStateFunction() {
    }

    @Override
    public Object apply(CardDetailFragment fragment) {
        // The result is typed Object, so callers must cast; no conversion or null check happens
        // here.
        return fragment.getDetailParams().getDetailState();
    }
}
