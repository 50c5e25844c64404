package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.base.log.Logger;

/**
 * Logs a fixed error. The error itself is discarded.
 */
public final class FetchStateErrorConsumer implements d.a.a.b.d_2 {
    public static final FetchStateErrorConsumer INSTANCE = new FetchStateErrorConsumer();

    @Override // d.a.a.b.d_2
    public final void accept(Object obj) {
        Logger.error("fetchCommentState failed");
    }

    private FetchStateErrorConsumer() {
    }
}
