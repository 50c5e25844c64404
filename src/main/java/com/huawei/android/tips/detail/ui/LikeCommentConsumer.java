/*
 * Switches any CommentFragment it receives to the LIKE show type; one shared stateless instance
 * serves all callers.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.detail.ui.widget.CommentView;

import java.util.function.Consumer;

public final class LikeCommentConsumer implements Consumer {
    public static final LikeCommentConsumer INSTANCE = new LikeCommentConsumer();

    private LikeCommentConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        CommentFragment fragment = (CommentFragment) obj;
        fragment.setShowType(CommentView.ShowType.LIKE);
    }
}
