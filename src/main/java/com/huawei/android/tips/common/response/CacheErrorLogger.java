/*
 * Logs a warning when a video download fails. The error itself is not logged and still reaches the
 * subscribe callback.
 */
package com.huawei.android.tips.common.response;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.functions.Consumer;

public final class CacheErrorLogger implements Consumer<Throwable> {
    public static final CacheErrorLogger INSTANCE = new CacheErrorLogger();

    private CacheErrorLogger() {
    }

    @Override
    public void accept(Throwable throwable) {
        Logger.warn("cache video error");
    }
}
