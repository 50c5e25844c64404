package com.huawei.android.tips.detail.state;

import io.reactivex.rxjava3.core.m;

/**
 * Turns any error into onComplete. The error argument is ignored.
 */
public final class CompleteOnErrorConsumer implements d.a.a.b.d_2 {
    public final m emitter;

    @Override // d.a.a.b.d_2
    public final void accept(Object obj) {
        this.emitter.onComplete();
    }

    public CompleteOnErrorConsumer(m emitter) {
        this.emitter = emitter;
    }
}
