package com.huawei.android.tips.detail.ui;

import java.util.function.Consumer;

/**
 * A consumer implements {@link Consumer} for {@link CommentFragment}.
 * <p>
 * Set the product id to the action fragment.
 */
public final class CommentActionTextConsumer implements Consumer<CommentFragment> {
    private final String text;

    /**
     * The text is forwarded as the product id; it is not checked for null or empty.
     */
    public CommentActionTextConsumer(String text) {
        this.text = text;
    }

    @Override
    public void accept(CommentFragment actionFragment) {
        actionFragment.setProdId(text);
    }
}
