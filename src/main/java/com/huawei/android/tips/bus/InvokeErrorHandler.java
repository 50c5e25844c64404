package com.huawei.android.tips.bus;

import android.util.Log;

/**
 * 处理invokeMethod过程的错误
 */
public final class InvokeErrorHandler implements d.a.a.b.d_2<Throwable> {
    /**
     * Shared stateless instance. The throwable's type and message are never logged.
     */
    public static final InvokeErrorHandler INSTANCE = new InvokeErrorHandler();

    private InvokeErrorHandler() {
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e(TipsBus.TAG, "invokeMethod exception");
    }
}
