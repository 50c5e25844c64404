package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.disposables.b_2;

import reactive.stream.core.functions.ValueConsumer;

/**
 * banner开始加载记录
 *
 */
public final class BannerStartConsumer implements ValueConsumer<b_2> {
    public static final BannerStartConsumer INSTANCE = new BannerStartConsumer();

    private BannerStartConsumer() {}

    /**
     * Only logs a fixed message; the argument is ignored and may be null.
     */
    @Override
    public void accept(b_2 b_2) {
        Logger.info("load banner start.");
    }
}
