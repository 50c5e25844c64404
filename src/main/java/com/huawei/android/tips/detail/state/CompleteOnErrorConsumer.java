/*
 * Callback that completes the wrapped emitter whatever it receives, so a failure passed here ends
 * the stream with no item and no error.
 */
package com.huawei.android.tips.detail.state;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class CompleteOnErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final ObservableEmitter emitter;

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        this.emitter.onComplete();
    }

    public CompleteOnErrorConsumer(ObservableEmitter emitter) {
        this.emitter = emitter;
    }
}
