/*
 * Casts a fragment to BaseFragment through one shared stateless instance; input of another type
 * throws ClassCastException, while null passes the cast and returns null.
 */
package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

/**
 * 将碎片转换为BaseFragment
 */
public final class BaseFragmentConverter implements Function<Fragment, BaseFragment> {
    public static final BaseFragmentConverter INSTANCE = new BaseFragmentConverter();

    private BaseFragmentConverter() {
    }

    @Override
    public BaseFragment apply(Fragment fragment) {
        return (BaseFragment) fragment;
    }
}
