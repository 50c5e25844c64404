/*
 * Per-card action that sets isNew to true. buildUpdateResult applies it to every cloud card of a
 * group that has no stored cards.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.data.entity.CardEntity;

import java.util.function.Consumer;

/**
 * 重写accept方法,将卡片标记为新卡片
 *
 */
public final class CardIsNewMarker implements Consumer<CardEntity> {
    public static final CardIsNewMarker INSTANCE = new CardIsNewMarker();

    private CardIsNewMarker() {}

    @Override
    public void accept(CardEntity cardEntity) {
        cardEntity.setIsNew(true);
    }
}
