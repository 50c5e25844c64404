package com.huawei.android.tips.detail.ui;

import java.util.function.Function;

/**
 * A function returns the card model held by the detail params of a card detail fragment.
 *
 */
public final class CardDetailModelFunction implements Function<CardDetailFragment, Object> {
    /**
     * Stateless, so one shared instance serves every caller; the private constructor keeps it the
     * only one.
     */
    public static final CardDetailModelFunction INSTANCE = new CardDetailModelFunction();

    private CardDetailModelFunction() {
        // default constructor
    }

    @Override
    public Object apply(CardDetailFragment fragment) {
        return fragment.getDetailParams().getCardModel();
    }
}
