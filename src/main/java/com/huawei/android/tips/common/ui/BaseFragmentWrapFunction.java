package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

/**
 * Convert `Fragment` instances to `BaseFragment`
 *
 */
public final class BaseFragmentWrapFunction implements Function<Fragment, BaseFragment> {

    /**
     * Constant for function
     */
    public static final BaseFragmentWrapFunction INSTANCE = new BaseFragmentWrapFunction();

    /**
     * Convert `Fragment` to `BaseFragment`
     *
     * @param obj Fragment instance
     * @return BaseFragment instance
     */
    @Override
    public BaseFragment apply(Fragment obj) {
        // Unchecked cast that throws ClassCastException unless obj is a BaseFragment, so filter by
        // type first; null passes through.
        return (BaseFragment) obj;
    }

    private BaseFragmentWrapFunction() {
    }
}
