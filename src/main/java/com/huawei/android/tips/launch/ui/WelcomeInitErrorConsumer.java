/*
 * Singleton RxJava error handler that logs the fixed message "welcome init exception" and drops
 * the Throwable itself, so no cause or stack trace is recorded.
 */
package com.huawei.android.tips.launch.ui;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.functions.Consumer;

public final class WelcomeInitErrorConsumer implements Consumer {
    public static final WelcomeInitErrorConsumer INSTANCE = new WelcomeInitErrorConsumer();

    private WelcomeInitErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Logger.error("welcome init exception");
    }
}
