/*
 * Subscription hook that logs the start of a card load. It does nothing with the Disposable, so it
 * only marks in the log when a subscriber attached.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

/*
 * 打印开始加载卡片的日志
 *
 */
public final class CardLoadStartConsumer implements Consumer<Disposable> {
    public static final CardLoadStartConsumer INSTANCE = new CardLoadStartConsumer();

    private CardLoadStartConsumer() {}

    @Override
    public void accept(Disposable disposable) {
        Logger.info("load card start.");
    }
}
