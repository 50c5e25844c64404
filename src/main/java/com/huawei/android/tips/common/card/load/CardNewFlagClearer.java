/*
 * Sets a card's new flag to false; the one stateless instance can be passed to forEach to mark
 * every card in a collection as seen.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.data.entity.CardEntity;

import java.util.function.Consumer;

/**
 * Clears the new flag of a card
 *
 */
public final class CardNewFlagClearer implements Consumer<CardEntity> {
    public static final CardNewFlagClearer INSTANCE = new CardNewFlagClearer();

    private CardNewFlagClearer() {
    }

    @Override
    public void accept(CardEntity card) {
        card.setIsNew(false);
    }
}
