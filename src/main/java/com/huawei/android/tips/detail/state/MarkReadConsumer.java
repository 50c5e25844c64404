/*
 * Marks one card as read on a DeviceCardProvider. It implements java.util.function.Consumer rather
 * than the RxJava one, so it fits calls such as Optional.ifPresent.
 */
package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.common.provider.DeviceCardProvider;

import java.util.function.Consumer;

/**
 * 将指定卡片标记为已读
 */
public final class MarkReadConsumer implements Consumer<DeviceCardProvider> {
    public final String cardId;

    @Override
    public final void accept(DeviceCardProvider provider) {
        provider.markRead(this.cardId);
    }

    public MarkReadConsumer(String cardId) {
        this.cardId = cardId;
    }
}
