/*
 * Completion action for red-dot clearing. It reports true to the stored consumer through
 * TrueNotifier, and does nothing when the consumer is null.
 */
package com.huawei.android.tips.home.actions;

import java.util.Optional;
import java.util.function.Consumer;

/**
 * true 消息通知动作
 */
public final class TrueNotifyRunner implements io.reactivex.rxjava3.functions.Action {
    public final Consumer consumer;

    public TrueNotifyRunner(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void run() {
        Optional.ofNullable(this.consumer).ifPresent(TrueNotifier.INSTANCE);
    }
}
