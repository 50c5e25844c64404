package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

/**
 * Convert a `Fragment` to a `BaseFragment`
 *
 */
public final class BaseFragmentMapFunction implements Function<Fragment, BaseFragment> {

    /**
     * Constant for function
     */
    public static final BaseFragmentMapFunction INSTANCE = new BaseFragmentMapFunction();

    /**
     * Convert a `Fragment` to a `BaseFragment`
     *
     * @param obj `Fragment` instance to convert
     * @return converted `BaseFragment`
     */
    @Override
    public BaseFragment apply(Fragment obj) {
        // Throws ClassCastException for any other Fragment type; filter by type before this map
        // step. A null obj is returned as null.
        return (BaseFragment) obj;
    }

    private BaseFragmentMapFunction() {
    }
}
