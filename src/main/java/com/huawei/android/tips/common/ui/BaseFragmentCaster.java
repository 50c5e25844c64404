/*
 * Casts a fragment to BaseFragment through one shared stateless instance; a fragment of any other
 * type throws ClassCastException, so check the type first.
 */
package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

/**
 * 将碎片转换为BaseFragment
 */
public final class BaseFragmentCaster implements Function<Fragment, BaseFragment> {
    public static final BaseFragmentCaster INSTANCE = new BaseFragmentCaster();

    private BaseFragmentCaster() {
    }

    @Override
    public BaseFragment apply(Fragment fragment) {
        return (BaseFragment) fragment;
    }
}
