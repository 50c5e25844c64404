package com.huawei.android.tips.detail.jsbridge.module;

import ability.install.e_2;

import d.a.a.b.d_2;

import java.util.function.Consumer;

/**
 * On error, feeds e_2.k0() to the wrapped consumer. The error itself is dropped.
 */
public final class EmptyResultErrorHandler implements d_2 {
    public final Consumer consumer;

    public EmptyResultErrorHandler(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object error) {
        final Consumer resultConsumer = consumer;
        resultConsumer.accept(e_2.k0());
    }
}
