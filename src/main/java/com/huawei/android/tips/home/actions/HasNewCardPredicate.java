/*
 * Passes a GroupEntity whose new-card count is above zero; zero or negative counts fail.
 * RedDotCountSaver counts the stored groups that pass.
 */
package com.huawei.android.tips.home.actions;

import com.huawei.android.tips.common.data.entity.GroupEntity;

import java.util.function.Predicate;

/**
 * 是否至少有一个最新的卡
 *
 */
public final class HasNewCardPredicate implements Predicate {
    public static final HasNewCardPredicate INSTANCE = new HasNewCardPredicate();

    private HasNewCardPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return ((GroupEntity) obj).getNewCardNum() > 0;
    }
}
