package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

/**
 * Resolve a `Fragment` to `BaseFragment`
 *
 */
public final class BaseFragmentResolveFunction implements Function<Fragment, BaseFragment> {

    /**
     * Singleton instance
     */
    public static final BaseFragmentResolveFunction INSTANCE = new BaseFragmentResolveFunction();

    /**
     * Resolve `Fragment` to `BaseFragment`
     *
     * @param fragment `Fragment` to resolve
     * @return `BaseFragment` corresponds to the given `Fragment`
     */
    @Override
    public BaseFragment apply(Fragment fragment) {
        // Unchecked cast: any fragment that is not a BaseFragment throws ClassCastException, so
        // type-filter first. Null passes through.
        return (BaseFragment) fragment;
    }

    private BaseFragmentResolveFunction() {
    }
}
