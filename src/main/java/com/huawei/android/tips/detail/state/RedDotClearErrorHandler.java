/*
 * Logs a fixed warning when red-dot clearing fails and drops the throwable. It is stateless and
 * shared, reachable only through INSTANCE because the constructor is private.
 */
package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.base.log.Logger;

/**
 * 清除红点失败时记录日志
 */
public final class RedDotClearErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    public static final RedDotClearErrorHandler INSTANCE = new RedDotClearErrorHandler();

    @Override
    public final void accept(Object throwable) {
        Logger.warn("clear red dot exception");
    }

    private RedDotClearErrorHandler() {
    }
}
