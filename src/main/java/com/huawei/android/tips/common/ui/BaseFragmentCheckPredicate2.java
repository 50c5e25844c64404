package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

/**
 * Checks if object is an instance of BaseFragment
 *
 */
public final class BaseFragmentCheckPredicate2 implements Predicate<Fragment> {

    /**
     * Constant predicate for BaseFragmentCheckPredicate2
     */
    public static final BaseFragmentCheckPredicate2 INSTANCE = new BaseFragmentCheckPredicate2();

    /**
     * Checks if object is an instance of BaseFragment
     *
     * @param obj object to check
     * @return true if object is BaseFragment instance
     */
    @Override
    public boolean test(Fragment obj) {
        // instanceof is false for null, so null entries are dropped as well as other Fragment
        // types; a later cast cannot fail.
        return obj instanceof BaseFragment;
    }

    private BaseFragmentCheckPredicate2() {
    }
}
