/*
 * Logs once when a BannerVideoCache video download is subscribed; the Disposable it receives is
 * not used.
 */
package com.huawei.android.tips.common.response;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class CacheBeginLogger implements Consumer<Disposable> {
    public static final CacheBeginLogger INSTANCE = new CacheBeginLogger();

    private CacheBeginLogger() {
    }

    @Override
    public void accept(Disposable disposable) {
        Logger.info("begin cache video");
    }
}
