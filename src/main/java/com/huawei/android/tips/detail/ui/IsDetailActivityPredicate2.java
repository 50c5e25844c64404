/*
 * Tests whether a BaseActivity is a DetailActivity; null yields false, because instanceof is false
 * for null.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.ui.BaseActivity;

import java.util.function.Predicate;

public final class IsDetailActivityPredicate2 implements Predicate {
    public static final IsDetailActivityPredicate2 INSTANCE = new IsDetailActivityPredicate2();

    private IsDetailActivityPredicate2() {
    }

    @Override
    public final boolean test(Object obj) {
        BaseActivity activity = (BaseActivity) obj;
        return activity instanceof DetailActivity;
    }
}
