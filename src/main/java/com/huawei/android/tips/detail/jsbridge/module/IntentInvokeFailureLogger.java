/*
 * A single shared RxJava error handler that logs only the simple class name of an
 * intent-invocation failure, leaving out the message and stack trace.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.functions.Consumer;

public final class IntentInvokeFailureLogger implements Consumer {
    public static final IntentInvokeFailureLogger INSTANCE = new IntentInvokeFailureLogger();

    private IntentInvokeFailureLogger() {}

    @Override
    public final void accept(Object error) {
        Logger.errorFormat("fail invoke intent.{}", error.getClass().getSimpleName());
    }
}
