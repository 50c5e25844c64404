package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.detail.ui.widget.CommentView;

import java.util.function.Consumer;

/**
 * A singleton consumer implements {@link Consumer} for {@link CommentFragment}.
 * <p>
 * Set the show type of comment into "unlike".
 */
public final class UnlikeCommentConsumer implements Consumer<CommentFragment> {
    /**
     * Stateless, so this one shared instance serves every caller; the private constructor stops
     * other instances.
     */
    public static final UnlikeCommentConsumer INSTANCE = new UnlikeCommentConsumer();

    private UnlikeCommentConsumer() {
    }

    @Override
    public void accept(CommentFragment commentFragment) {
        commentFragment.setShowType(CommentView.ShowType.UNLIKE);
    }
}
