package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.ui.BaseActivity;

import java.util.function.Predicate;

/**
 * Predicate test whether an activity is an instance of {@link DetailActivity}
 *
 */
public final class IsDetailActivityPredicate implements Predicate<BaseActivity> {
    /**
     * Singleton to hold the instance.
     */
    public static final IsDetailActivityPredicate INSTANCE = new IsDetailActivityPredicate();

    private IsDetailActivityPredicate() {
        // default constructor
    }

    /**
     * True for DetailActivity and its subclasses, false for null; a true result means
     * DetailActivityCastFunction will not throw.
     */
    @Override
    public boolean test(BaseActivity baseActivity) {
        return baseActivity instanceof DetailActivity;
    }
}
