package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

/**
 * Cast a `Fragment` to a `BaseFragment`
 *
 */
public final class BaseFragmentCoerceFunction implements Function<Fragment, BaseFragment> {
    /**
     * Constant for instance
     */
    public static final BaseFragmentCoerceFunction INSTANCE = new BaseFragmentCoerceFunction();

    /**
     * Cast a `Fragment` to a `BaseFragment`
     *
     * @param obj a `Fragment` instance to be casted
     * @return casted `BaseFragment`
     */
    @Override
    public BaseFragment apply(Fragment obj) {
        // Throws ClassCastException for any non-BaseFragment, so filter by type before mapping; a
        // null obj is returned as null.
        return (BaseFragment) obj;
    }

    private BaseFragmentCoerceFunction() {
    }
}
