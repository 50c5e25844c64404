/*
 * Error hook for the local banner load. It logs one fixed error message and discards the
 * throwable, so the cause of the failure is not written anywhere.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * banner加载失败打印
 *
 */
public final class BannerLocalErrorConsumer implements Consumer<Throwable> {
    public static final BannerLocalErrorConsumer INSTANCE = new BannerLocalErrorConsumer();

    private BannerLocalErrorConsumer() {}

    @Override
    public void accept(Throwable throwable) {
        Logger.error("load banner from local fail.");
    }
}
