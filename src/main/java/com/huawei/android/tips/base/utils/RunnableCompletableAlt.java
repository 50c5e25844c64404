/*
 * Adapts a Runnable into a Completable source: subscribing runs the task synchronously, then
 * completes. An exception from the task bypasses onComplete and Completable.create turns it into
 * an error.
 */
package com.huawei.android.tips.base.utils;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

public final class RunnableCompletableAlt implements CompletableOnSubscribe {
    public final Runnable task;

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        this.task.run();
        emitter.onComplete();
    }

    public RunnableCompletableAlt(Runnable runnable) {
        this.task = runnable;
    }
}
