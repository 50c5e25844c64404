/*
 * Logs a fixed message when loading card groups from local storage fails. The Throwable itself is
 * not logged, and one shared instance serves every caller.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.functions.Consumer;

public final class LocalLoadErrorConsumer implements Consumer<Throwable> {
    public static final LocalLoadErrorConsumer INSTANCE = new LocalLoadErrorConsumer();

    private LocalLoadErrorConsumer() {
    }

    @Override
    public void accept(Throwable error) {
        Logger.error("load card group from local fail.");
    }
}
