package com.huawei.android.tips.detail.ui;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.function.Consumer;

/**
 * A consumer implements {@link Consumer} for {@link ObservableEmitter}.
 * <p>
 * Emit text to the observable.
 */
public final class ObservableEmitConsumer implements Consumer<ObservableEmitter<String>> {
    private final String text;

    public ObservableEmitConsumer(String text) {
        this.text = text;
    }

    @Override
    public void accept(ObservableEmitter<String> observable) {
        // Each accept call passes the same captured text to onNext.
        observable.onNext(text);
    }
}
