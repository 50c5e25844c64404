package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.base.log.Logger;

/**
 * Logs a fixed warning. The error itself is discarded.
 */
public final class SaveUnlikeErrorConsumer implements d.a.a.b.d_2 {
    public static final SaveUnlikeErrorConsumer INSTANCE = new SaveUnlikeErrorConsumer();

    @Override // d.a.a.b.d_2
    public final void accept(Object obj) {
        Logger.warn("save unlike state to db failed");
    }

    private SaveUnlikeErrorConsumer() {
    }
}
