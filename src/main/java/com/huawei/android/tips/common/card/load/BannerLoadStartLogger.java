/*
 * Logs that a cloud banner load is starting; it has the Consumer-of-Disposable shape of RxJava's
 * doOnSubscribe callback, and the one shared instance holds no state.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

/**
 *
 * A message printing class when the banner starts loading
 */
public final class BannerLoadStartLogger implements Consumer<Disposable> {
    public static final BannerLoadStartLogger INSTANCE = new BannerLoadStartLogger();

    private BannerLoadStartLogger() {
    }

    @Override
    public void accept(Disposable disposable) {
        Logger.info("load banner from cloud start.");
    }
}
