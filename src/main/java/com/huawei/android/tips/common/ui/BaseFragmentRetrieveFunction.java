package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

/**
 * Function that converts a `Fragment` to a `BaseFragment`
 *
 */
public final class BaseFragmentRetrieveFunction implements Function<Fragment, BaseFragment> {

    /**
     * Constant for instance
     */
    public static final BaseFragmentRetrieveFunction INSTANCE = new BaseFragmentRetrieveFunction();

    /**
     * Convert to `BaseFragment`
     *
     * @param obj instance to convert
     * @return converted `BaseFragment` instance
     */
    @Override
    public BaseFragment apply(Fragment obj) {
        // Unchecked cast: any fragment that is not a BaseFragment throws ClassCastException, so
        // filter by type first. Null passes through.
        return (BaseFragment) obj;
    }

    private BaseFragmentRetrieveFunction() {
    }
}
