/*
 * Shared error callback for fetchCommentTags; it logs a fixed warning and drops the Throwable, so
 * the comment LiveData keeps its previous value.
 */
package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.base.log.Logger;

public final class FetchCommentErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public static final FetchCommentErrorConsumer INSTANCE = new FetchCommentErrorConsumer();

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        Logger.warn("fetch comment data failed");
    }

    private FetchCommentErrorConsumer() {
    }
}
