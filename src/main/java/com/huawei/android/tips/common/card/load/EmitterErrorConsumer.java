/*
 * Passes an error to the wrapped Observable emitter only while that emitter is not disposed, so a
 * failure that arrives after the subscriber cancels is not pushed into a finished stream.
 */
package com.huawei.android.tips.common.card.load;

import io.reactivex.rxjava3.core.ObservableEmitter;

import io.reactivex.rxjava3.functions.Consumer;

public final class EmitterErrorConsumer implements Consumer<Throwable> {
    public final ObservableEmitter emitter;

    public EmitterErrorConsumer(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Throwable throwable) {
        if (!emitter.isDisposed()) {
            emitter.onError(throwable);
        }
    }
}
