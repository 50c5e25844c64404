/*
 * Shared stateless error consumer given to every bus subscription; it logs a fixed message under
 * the bus tag and drops the throwable itself.
 */
package com.huawei.android.tips.bus;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 处理invokeMethod过程的错误
 */
public final class InvokeErrorHandler implements Consumer<Throwable> {
    public static final InvokeErrorHandler INSTANCE = new InvokeErrorHandler();

    private InvokeErrorHandler() {
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e(TipsBus.TAG, "invokeMethod exception");
    }
}
