/*
 * Subscription hook that logs a banner-load start message. It ignores the Disposable it receives,
 * so it can be attached with doOnSubscribe without affecting the stream.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * banner开始加载记录
 *
 */
public final class BannerStartConsumer implements Consumer<Disposable> {
    public static final BannerStartConsumer INSTANCE = new BannerStartConsumer();

    private BannerStartConsumer() {}

    @Override
    public void accept(Disposable disposable) {
        Logger.info("load banner start.");
    }
}
