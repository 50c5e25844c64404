/*
 * Casts a fragment to BaseFragment through one shared stateless instance; a non-BaseFragment
 * throws ClassCastException, so run a type check before mapping.
 */
package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

/**
 * 将碎片转换为BaseFragment
 */
public final class BaseFragmentMapper implements Function<Fragment, BaseFragment> {
    public static final BaseFragmentMapper INSTANCE = new BaseFragmentMapper();

    private BaseFragmentMapper() {
    }

    @Override
    public BaseFragment apply(Fragment fragment) {
        return (BaseFragment) fragment;
    }
}
