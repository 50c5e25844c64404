/*
 * Function that clears a card's new flag and saves the card through update().
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.data.entity.CardEntity;

import java.util.function.Function;

/**
 * 清除卡片的新卡片标记并保存
 *
 */
public final class ClearNewFlagFunction implements Function<CardEntity, Boolean> {
    public static final ClearNewFlagFunction INSTANCE = new ClearNewFlagFunction();

    private ClearNewFlagFunction() {}

    @Override
    public Boolean apply(CardEntity cardEntity) {
        cardEntity.setIsNew(false);
        cardEntity.update();
        // The result is always true, so callers mapping an Optional card turn "card found" into
        // true.
        return Boolean.TRUE;
    }
}
