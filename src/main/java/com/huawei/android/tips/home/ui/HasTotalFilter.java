/*
 * Accepts a CardGroupModel only when getTotal() is strictly positive, so groups whose total is
 * zero or negative are filtered out. The filter is shared as a stateless INSTANCE.
 */
package com.huawei.android.tips.home.ui;

import com.huawei.android.tips.common.model.CardGroupModel;

import java.util.function.Predicate;

/**
 * HasTotalFilter
 *
 */
public final class HasTotalFilter implements Predicate {
    /**
     * 静态常量
     */
    public static final HasTotalFilter INSTANCE = new HasTotalFilter();

    private HasTotalFilter() {
    }

    @Override
    public final boolean test(final Object cardGroupModel) {
        return ((CardGroupModel) cardGroupModel).getTotal() > 0;
    }
}
