package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.ui.BaseActivity;

import java.util.function.Predicate;

/**
 * Predicate test whether an activity is an instance of
 * {@link DetailActivity}.
 *
 */
public final class IsBaseDetailActivityPredicate implements Predicate<BaseActivity> {
    /**
     * Singleton to hold the instance.
     */
    public static final IsBaseDetailActivityPredicate INSTANCE = new IsBaseDetailActivityPredicate();

    private IsBaseDetailActivityPredicate() {
        // default constructor
    }

    /**
     * Same check as IsDetailActivityPredicate: true for DetailActivity and its subclasses, false
     * for null.
     */
    @Override
    public boolean test(BaseActivity baseActivity) {
        return baseActivity instanceof DetailActivity;
    }
}
