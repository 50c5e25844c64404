/*
 * Returns the same fragment typed as BaseFragment via a plain cast, using one shared stateless
 * instance; other types throw ClassCastException and null maps to null.
 */
package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

/**
 * 将碎片转换为BaseFragment
 */
public final class BaseFragmentIdentityFunction implements Function<Fragment, BaseFragment> {
    public static final BaseFragmentIdentityFunction INSTANCE = new BaseFragmentIdentityFunction();

    private BaseFragmentIdentityFunction() {
    }

    @Override
    public BaseFragment apply(Fragment fragment) {
        return (BaseFragment) fragment;
    }
}
