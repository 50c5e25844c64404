/*
 * Handles errors from the comment-status query by logging one fixed message and dropping the
 * throwable, so the page's callback is not invoked when the query fails.
 */
package com.huawei.android.tips.detail.shortvideo.js;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.functions.Consumer;

public final class CommentStatusErrorConsumer implements Consumer {
    public static final CommentStatusErrorConsumer INSTANCE = new CommentStatusErrorConsumer();

    private CommentStatusErrorConsumer() {
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        Logger.error("handleJsGetCommentStatus failed");
    }
}
