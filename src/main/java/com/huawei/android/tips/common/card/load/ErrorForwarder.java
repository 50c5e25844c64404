/*
 * Error callback that passes a throwable on to an outer ObservableEmitter. CardGroupRepository
 * uses it when the local group read fails.
 */
package com.huawei.android.tips.common.card.load;

import io.reactivex.rxjava3.core.ObservableEmitter;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 转发到error的处理
 *
 */
public final class ErrorForwarder implements Consumer<Throwable> {
    public final ObservableEmitter emitter;

    public ErrorForwarder(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Throwable t) {
        // The disposed check skips forwarding once the downstream has gone away.
        if (!emitter.isDisposed()) {
            emitter.onError(t);
        }
    }
}
