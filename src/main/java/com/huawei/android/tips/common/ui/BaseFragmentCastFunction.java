package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

/**
 * Cast `Fragment` to `BaseFragment`
 *
 */
public final class BaseFragmentCastFunction implements Function<Fragment, BaseFragment> {

    /**
     * Constant for function
     */
    public static final BaseFragmentCastFunction INSTANCE = new BaseFragmentCastFunction();

    /**
     * Cast given `Fragment` instance
     *
     * @param obj instance to cast.
     * @return `BaseFragment` instance
     */
    @Override
    public BaseFragment apply(Fragment obj) {
        // Throws ClassCastException unless obj is a BaseFragment; filter with an instanceof
        // predicate first. Null is returned as null.
        return (BaseFragment) obj;
    }

    private BaseFragmentCastFunction() {
    }
}
