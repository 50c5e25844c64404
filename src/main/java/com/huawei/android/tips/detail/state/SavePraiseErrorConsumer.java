/*
 * Shared error callback for savePraiseState; it logs a fixed warning and drops the Throwable,
 * which covers both storage failures and the blank-input error.
 */
package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.base.log.Logger;

public final class SavePraiseErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public static final SavePraiseErrorConsumer INSTANCE = new SavePraiseErrorConsumer();

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        Logger.warn("save praise state to db failed");
    }

    private SavePraiseErrorConsumer() {
    }
}
