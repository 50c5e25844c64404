/*
 * Reads the isSupportSlide flag from a card detail fragment's detail params, through a shared
 * singleton instance.
 */
package com.huawei.android.tips.detail.ui;

import java.util.function.Function;

/**
 * A function returns whether current card supports slide
 *
 */
public final class SupportSlideFunction implements Function<CardDetailFragment, Boolean> {
    public static final SupportSlideFunction INSTANCE = new SupportSlideFunction();

    private SupportSlideFunction() {
        // default constructor
    }

    @Override
    public Boolean apply(CardDetailFragment fragment) {
        // Sliding is allowed when the flag is absent, since the default is true.
        return fragment.getDetailParams().getBooleanOrDefault("isSupportSlide", true);
    }
}
