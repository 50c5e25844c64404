package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.base.log.Logger;

/**
 * Logs a fixed warning. The error itself is discarded.
 */
public final class SavePraiseErrorConsumer implements d.a.a.b.d_2 {
    public static final SavePraiseErrorConsumer INSTANCE = new SavePraiseErrorConsumer();

    @Override // d.a.a.b.d_2
    public final void accept(Object obj) {
        Logger.warn("save praise state to db failed");
    }

    private SavePraiseErrorConsumer() {
    }
}
