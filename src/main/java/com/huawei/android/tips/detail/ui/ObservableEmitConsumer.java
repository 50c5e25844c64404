package com.huawei.android.tips.detail.ui;

import io.reactivex.rxjava3.core.m;

import java.util.function.Consumer;

/**
 * A consumer implements {@link Consumer} for {@link m}.
 * <p>
 * Emit text to the observable.
 */
public final class ObservableEmitConsumer implements Consumer<m<String>> {
    private final String text;

    public ObservableEmitConsumer(String text) {
        this.text = text;
    }

    @Override
    public void accept(m<String> observable) {
        // Each accept call passes the same captured text to onNext.
        observable.onNext(text);
    }
}
