/*
 * Logs the start of a local card-group load. It receives the subscription's Disposable, as an
 * on-subscribe hook would, and ignores it, so one shared instance is enough.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 本地加载开始后
 *
 */
public final class LocalLoadStartConsumer implements Consumer<Disposable> {
    public static final LocalLoadStartConsumer INSTANCE = new LocalLoadStartConsumer();

    private LocalLoadStartConsumer() {
    }

    @Override
    public void accept(Disposable disposable) {
        Logger.info("load card group from local start.");
    }
}
