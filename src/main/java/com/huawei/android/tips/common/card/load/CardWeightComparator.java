/*
 * Sorts cards by ascending weight through one shared, stateless instance; for weights 3 and 7,
 * compare returns -4, so the weight-3 card comes first.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.data.entity.CardEntity;

import java.util.Comparator;

public final class CardWeightComparator implements Comparator<CardEntity> {
    public static final CardWeightComparator INSTANCE = new CardWeightComparator();

    private CardWeightComparator() {
    }

    @Override
    public int compare(CardEntity c1, CardEntity c2) {
        return c1.getWeight() - c2.getWeight();
    }
}
