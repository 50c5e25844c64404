/*
 * Error callback for red-dot clearing. Whatever the throwable is, it reports false to the stored
 * consumer, and it does nothing when that consumer is null.
 */
package com.huawei.android.tips.home.actions;

import java.util.Optional;
import java.util.function.Consumer;

/**
 * 错误转接
 *
 */
public final class ErrorForwarder implements io.reactivex.rxjava3.functions.Consumer {
    public final Consumer consumer;

    public ErrorForwarder(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object obj) {
        Optional.ofNullable(this.consumer).ifPresent(FalseNotifier.INSTANCE);
    }
}
