package com.huawei.android.tips.base.utils;

import io.reactivex.rxjava3.core.b_2;
import io.reactivex.rxjava3.core.d_2;

/**
 * Runs the task on the calling thread. If run throws, onComplete is never reached.
 */
public final class RunnableCompletableAlt implements d_2 {
    public final Runnable task;

    @Override
    public final void a(b_2 emitter) {
        this.task.run();
        emitter.onComplete();
    }

    public RunnableCompletableAlt(Runnable runnable) {
        this.task = runnable;
    }
}
