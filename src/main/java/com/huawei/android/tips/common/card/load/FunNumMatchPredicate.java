/*
 * Predicate holding a target funNum. It matches a card whose funNum equals that target, and is
 * used by NewCardPredicate to search the stored cards.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.data.entity.CardEntity;

import java.util.function.Predicate;

/**
 * 判断卡片的funNum是否与给定的funNum相同
 *
 */
public final class FunNumMatchPredicate implements Predicate<CardEntity> {
    public final String funNum;

    public FunNumMatchPredicate(String funNum) {
        this.funNum = funNum;
    }

    @Override
    public boolean test(CardEntity localCard) {
        String targetFunNum = funNum;

        // Comparison goes through ViewUtils.isContentEqual with the card's funNum first and the
        // target second.
        return ViewUtils.isContentEqual(localCard.getFunNum(), targetFunNum);
    }
}
