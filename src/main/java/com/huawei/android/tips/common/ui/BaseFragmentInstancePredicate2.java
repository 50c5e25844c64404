package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

/**
 * Filter `Fragment` instances
 *
 */
public final class BaseFragmentInstancePredicate2 implements Predicate<Fragment> {

    /**
     * Constant for instance
     */
    public static final BaseFragmentInstancePredicate2 INSTANCE = new BaseFragmentInstancePredicate2();

    /**
     * Filter `BaseFragment` instances
     *
     * @param obj instance on test
     * @return true if `obj` is instance of `BaseFragment`
     */
    @Override
    public boolean test(Fragment obj) {
        // instanceof is false for null, so null entries are dropped too; run this before any cast
        // to BaseFragment.
        return obj instanceof BaseFragment;
    }

    private BaseFragmentInstancePredicate2() {
    }
}
