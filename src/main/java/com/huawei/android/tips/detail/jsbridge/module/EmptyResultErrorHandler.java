package com.huawei.android.tips.detail.jsbridge.module;

import ability.install.AppUtils;



import java.util.function.Consumer;

/**
 * On error, feeds AppUtils.newArrayList() to the wrapped consumer. The error itself is dropped.
 */
public final class EmptyResultErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final Consumer consumer;

    public EmptyResultErrorHandler(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object error) {
        final Consumer resultConsumer = consumer;
        resultConsumer.accept(AppUtils.newArrayList());
    }
}
