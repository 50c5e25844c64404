package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

/**
 * Convert `Fragment` objects to `BaseFragment`
 *
 */
public final class BaseFragmentAdaptFunction implements Function<Fragment, BaseFragment> {

    /**
     * Constant for function
     */
    public static final BaseFragmentAdaptFunction INSTANCE = new BaseFragmentAdaptFunction();

    /**
     * Convert Fragment to BaseFragment
     *
     * @param obj object to convert
     * @return BaseFragment instance
     */
    @Override
    public BaseFragment apply(Fragment obj) {
        // Unchecked cast: throws ClassCastException unless obj is a BaseFragment, so run a type
        // filter first. Null passes through.
        return (BaseFragment) obj;
    }

    private BaseFragmentAdaptFunction() {
    }
}
