package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.detail.ui.widget.CommentView;

import java.util.function.Consumer;

/**
 * A consumer implements {@link Consumer} for {@link CommentView}.
 * <p>
 * Set the show type of comment.
 */
public final class CommentViewShowTypeConsumer implements Consumer<CommentView> {
    private final CommentView.ShowType showType;

    public CommentViewShowTypeConsumer(CommentView.ShowType showType) {
        // The show type is fixed per instance; UnlikeCommentConsumer hardcodes UNLIKE but targets
        // CommentFragment instead.
        this.showType = showType;
    }

    @Override
    public void accept(CommentView commentView) {
        commentView.setShowType(showType);
    }
}
