package com.huawei.android.tips.detail.ui;

import java.util.function.Consumer;

/**
 * A consumer implements {@link Consumer} for {@link CardDetailFragment}.
 * <p>
 * Adjust the indicator layout of the fragment by the flag.
 */
public final class CardDetailFlagConsumer implements Consumer<CardDetailFragment> {
    private final boolean portrait;

    public CardDetailFlagConsumer(boolean portrait) {
        this.portrait = portrait;
    }

    @Override
    public void accept(CardDetailFragment fragment) {
        // The flag goes straight to adjustIndicatorLayout; what true or false means is decided
        // there.
        fragment.adjustIndicatorLayout(portrait);
    }
}
