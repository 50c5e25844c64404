/*
 * Accepts a CardGroupModel only when its new-card count is above zero; zero or negative counts
 * fail. NewCardCountFunction uses INSTANCE to count the groups that pass.
 */
package com.huawei.android.tips.home.ui;

import com.huawei.android.tips.common.model.CardGroupModel;

import java.util.function.Predicate;

/**
 * HasNewCardFilter
 *
 */
public final class HasNewCardFilter implements Predicate {
    /**
     * 静态常量
     */
    public static final HasNewCardFilter INSTANCE = new HasNewCardFilter();

    private HasNewCardFilter() {
    }

    @Override
    public final boolean test(final Object cardGroupModel) {
        return ((CardGroupModel) cardGroupModel).getNewCardNum() > 0;
    }
}
