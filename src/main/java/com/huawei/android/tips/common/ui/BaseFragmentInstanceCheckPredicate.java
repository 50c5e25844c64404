package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

/**
 * Filter `Fragment` instances
 *
 */
public final class BaseFragmentInstanceCheckPredicate implements Predicate<Fragment> {

    /**
     * Constant
     */
    public static final BaseFragmentInstanceCheckPredicate INSTANCE = new BaseFragmentInstanceCheckPredicate();

    /**
     * Filter `BaseFragment` instances
     *
     * @param obj instance on test
     * @return true if `obj` is instance of `BaseFragment`
     */
    @Override
    public boolean test(Fragment obj) {
        // False for null and for non-BaseFragment types, so a cast to BaseFragment after this
        // filter cannot fail.
        return obj instanceof BaseFragment;
    }

    private BaseFragmentInstanceCheckPredicate() {
    }
}
