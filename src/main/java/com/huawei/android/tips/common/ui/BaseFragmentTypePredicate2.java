package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

/**
 * Filter `Fragment` objects which are instances of `BaseFragment`
 *
 */
public final class BaseFragmentTypePredicate2 implements Predicate<Fragment> {

    /**
     * Singleton instance
     */
    public static final BaseFragmentTypePredicate2 INSTANCE = new BaseFragmentTypePredicate2();

    /**
     * Filter `Fragment` which are instances of `BaseFragment`
     *
     * @param obj instance to probe
     * @return true if obj is instance of `BaseFragment`
     */
    @Override
    public boolean test(Fragment obj) {
        // False for null as well as for other Fragment types, so a following cast to BaseFragment
        // cannot fail.
        return obj instanceof BaseFragment;
    }

    private BaseFragmentTypePredicate2() {
    }
}
