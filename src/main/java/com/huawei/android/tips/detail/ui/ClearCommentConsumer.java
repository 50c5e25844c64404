package com.huawei.android.tips.detail.ui;

import java.util.function.Consumer;

/**
 * A consumer to clear the comment model of a comment popup dialog fragment.
 *
 */
public final class ClearCommentConsumer implements Consumer<CommentFragment> {
    /**
     * The singleton of the consumer.
     */
    public static final ClearCommentConsumer INSTANCE = new ClearCommentConsumer();

    private ClearCommentConsumer() {
        // default constructor
    }

    /**
     * Binding null clears the comment view's model; nothing happens if the fragment has not
     * created its view yet.
     */
    @Override
    public void accept(CommentFragment commentFragment) {
        commentFragment.bindModel(null);
    }
}
