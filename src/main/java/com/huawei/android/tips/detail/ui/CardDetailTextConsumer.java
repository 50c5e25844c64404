package com.huawei.android.tips.detail.ui;

import java.util.function.Consumer;

/**
 * A consumer implements {@link Consumer} for {@link CardDetailFragment}.
 * <p>
 * Update the title of the fragment.
 */
public final class CardDetailTextConsumer implements Consumer<CardDetailFragment> {
    private final String text;

    public CardDetailTextConsumer(String text) {
        this.text = text;
    }

    @Override
    public void accept(CardDetailFragment fragment) {
        // Passes the captured text as the title unchanged, whatever the region;
        // ConditionalTextConsumer is the region-aware variant.
        fragment.updateTitle(text);
    }
}
