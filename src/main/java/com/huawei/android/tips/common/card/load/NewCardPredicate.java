/*
 * Filter used during a cloud sync to find the cards that are new to a group. It compares each
 * cloud card's funNum against the stored cards given at construction.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.data.entity.CardEntity;

import java.util.List;
import java.util.function.Predicate;

/**
 * 新卡片过滤，判断是否新增
 * 通过重写test方法,判断新卡片是否与老的卡片有相同的部分
 *
 */
public final class NewCardPredicate implements Predicate<CardEntity> {
    public final List<CardEntity> existingCards;

    public NewCardPredicate(List<CardEntity> existingCards) {
        this.existingCards = existingCards;
    }

    @Override
    public boolean test(CardEntity cardEntity) {
        String funNum = cardEntity.getFunNum();
        List<CardEntity> list = existingCards;
        // Example: with stored funNums {A, B}, a card with funNum C is new (true) and a card with
        // funNum A is not. With an empty stored list every card is new.
        boolean isNew = !list.stream().anyMatch(new FunNumMatchPredicate(funNum));
        cardEntity.setIsNew(isNew);
        return isNew;
    }
}
