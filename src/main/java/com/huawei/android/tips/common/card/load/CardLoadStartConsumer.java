package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.disposables.b_2;

import reactive.stream.core.functions.ValueConsumer;

/*
 * 打印开始加载卡片的日志
 *
 */
public final class CardLoadStartConsumer implements ValueConsumer<b_2> {
    public static final CardLoadStartConsumer INSTANCE = new CardLoadStartConsumer();

    private CardLoadStartConsumer() {}

    /**
     * Only logs a fixed message; the argument is ignored and may be null.
     */
    @Override
    public void accept(b_2 b_2) {
        Logger.info("load card start.");
    }
}
