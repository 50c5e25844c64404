package com.huawei.android.tips.detail.jsbridge.module;

import com.huawei.android.tips.base.log.Logger;

import d.a.a.b.d_2;

public final class IntentInvokeFailureLogger implements d_2 {
    public static final IntentInvokeFailureLogger instance = new IntentInvokeFailureLogger();

    private IntentInvokeFailureLogger() {}

    @Override
    public final void accept(Object error) {
        // Logs only the exception's class name, not its message. A null error would throw
        // NullPointerException.
        Logger.errorFormat("fail invoke intent.{}", error.getClass().getSimpleName());
    }
}
