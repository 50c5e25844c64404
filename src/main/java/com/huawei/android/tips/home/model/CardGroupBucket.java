/*
 * Collects the cards shown in one row of a card group. getCards returns the live list, so later
 * additions appear in it and changes to it change the bucket.
 */
package com.huawei.android.tips.home.model;

import ability.install.AppUtils;

import com.huawei.android.tips.common.model.CardGroupModel;

import java.util.List;

public class CardGroupBucket {
    private final List<CardGroupModel> cards;

    public CardGroupBucket() {
        cards = AppUtils.newArrayList();
    }

    public void addCard(CardGroupModel cardGroupModel) {
        cards.add(cardGroupModel);
    }

    public List<CardGroupModel> getCards() {
        return cards;
    }

    public int getCount() {
        return cards.size();
    }
}
