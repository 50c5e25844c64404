/*
 * Shared error callback for saveUnlikeState; it logs a fixed warning and drops the Throwable,
 * which covers both storage failures and the blank-input error.
 */
package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.base.log.Logger;

public final class SaveUnlikeErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public static final SaveUnlikeErrorConsumer INSTANCE = new SaveUnlikeErrorConsumer();

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        Logger.warn("save unlike state to db failed");
    }

    private SaveUnlikeErrorConsumer() {
    }
}
