/*
 * Shared callback that logs a fixed start message for the UG home URL request; the value it
 * receives is ignored.
 */
package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.base.log.Logger;

public final class UgUrlStartConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public static final UgUrlStartConsumer INSTANCE = new UgUrlStartConsumer();

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        Logger.info("get ug home url start.");
    }

    private UgUrlStartConsumer() {
    }
}
