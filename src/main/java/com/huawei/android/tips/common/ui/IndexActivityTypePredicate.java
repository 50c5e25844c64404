package com.huawei.android.tips.common.ui;

import java.util.function.Predicate;

/**
 * Filters BaseActivity to BaseIndexActivity
 *
 */
public final class IndexActivityTypePredicate implements Predicate<BaseActivity> {

    /**
     * Constant for predicate
     */
    public static final IndexActivityTypePredicate INSTANCE = new IndexActivityTypePredicate();

    /**
     * Filters BaseActivity to BaseIndexActivity
     *
     * @param obj object to filter
     * @return true if obj is instance of BaseIndexActivity and vice versa
     */
    @Override
    public boolean test(BaseActivity obj) {
        // False for null and for every other BaseActivity subtype; apply before
        // IndexActivityCastFunction so that cast cannot fail.
        return obj instanceof BaseIndexActivity;
    }

    private IndexActivityTypePredicate() {
    }
}
