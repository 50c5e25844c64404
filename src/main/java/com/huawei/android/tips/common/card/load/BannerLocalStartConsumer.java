/*
 * Subscription hook for the local banner load. It logs a start message when a subscriber attaches
 * and does nothing with the Disposable it is given.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 本地banner开始加载记录
 *
 */
public final class BannerLocalStartConsumer implements Consumer<Disposable> {
    public static final BannerLocalStartConsumer INSTANCE = new BannerLocalStartConsumer();

    private BannerLocalStartConsumer() {}

    @Override
    public void accept(Disposable disposable) {
        Logger.info("load banner from local start.");
    }
}
