package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

/**
 * Check if an object is instance of `BaseFragment`
 *
 */
public final class BaseFragmentTestPredicate2 implements Predicate<Fragment> {

    /**
     * Constant for instance
     */
    public static final BaseFragmentTestPredicate2 INSTANCE = new BaseFragmentTestPredicate2();

    /**
     * Filter `BaseFragment` instances
     *
     * @param obj instance on test
     * @return true if `obj` is instance of `BaseFragment`
     */
    @Override
    public boolean test(Fragment obj) {
        // instanceof is false for null, so null entries and other Fragment types are dropped
        // before any BaseFragment cast.
        return obj instanceof BaseFragment;
    }

    private BaseFragmentTestPredicate2() {
    }
}
