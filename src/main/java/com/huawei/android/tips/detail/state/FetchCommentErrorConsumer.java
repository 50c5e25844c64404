package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.base.log.Logger;

/**
 * Logs a fixed warning. The error itself is discarded.
 */
public final class FetchCommentErrorConsumer implements d.a.a.b.d_2 {
    public static final FetchCommentErrorConsumer INSTANCE = new FetchCommentErrorConsumer();

    @Override // d.a.a.b.d_2
    public final void accept(Object obj) {
        Logger.warn("fetch comment data failed");
    }

    private FetchCommentErrorConsumer() {
    }
}
