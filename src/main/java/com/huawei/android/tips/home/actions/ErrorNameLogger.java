/*
 * Error callback that logs only the throwable's simple class name, for example "IOException",
 * without its message or stack trace.
 */
package com.huawei.android.tips.home.actions;

import com.huawei.android.tips.base.log.Logger;

/**
 * 错误名称的日志打印
 *
 */
public final class ErrorNameLogger implements io.reactivex.rxjava3.functions.Consumer {
    public static final ErrorNameLogger INSTANCE = new ErrorNameLogger();

    private ErrorNameLogger() {
    }

    @Override
    public final void accept(Object obj) {
        Logger.error(((Throwable) obj).getClass().getSimpleName());
    }
}
