/*
 * Deletes every card of a given list through each card's own delete; GroupCardsDeleter applies it
 * to a group's card list.
 */
package com.huawei.android.tips.common.data.dao.impl;

import com.huawei.android.tips.common.data.entity.CardEntity;

import java.util.List;
import java.util.function.Consumer;

public final class CardDeleter implements Consumer {
    public static final CardDeleter INSTANCE = new CardDeleter();

    @Override
    public final void accept(Object obj) {
        ((List) obj).forEach((Consumer<CardEntity>) CardEntity::delete);
    }

    private CardDeleter() {
    }
}
