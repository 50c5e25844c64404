/*
 * Adds the fun number of each non-null card to the set it was given, so the caller's own set fills
 * in place; duplicates collapse by that set's equality.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.data.entity.CardEntity;

import java.util.Set;
import java.util.function.Consumer;

/**
 * Collects the fun numbers of the non-null cards
 *
 */
public final class FunNumCollector implements Consumer<CardEntity> {
    public final Set<String> funNums;

    public FunNumCollector(Set<String> funNums) {
        this.funNums = funNums;
    }

    @Override
    public void accept(CardEntity card) {
        if (card != null) {
            funNums.add(card.getFunNum());
        }
    }
}
