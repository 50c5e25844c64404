package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.detail.state.CardGroupViewModel;

import java.util.function.Consumer;

/**
 * A consumer implements {@link Consumer} for {@link CardGroupViewModel}.
 * <p>
 * Load url card by text.
 */
public final class DetailTextConsumer implements Consumer<CardGroupViewModel> {
    private final String text;

    public DetailTextConsumer(String text) {
        this.text = text;
    }

    @Override
    public void accept(CardGroupViewModel viewModel) {
        // The captured text is passed unchanged to loadUrlCards; nothing here checks for null or
        // empty.
        viewModel.loadUrlCards(text);
    }
}
