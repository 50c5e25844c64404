/*
 * Casts a Fragment passed through a functional chain to CardDetailFragment. Any other fragment
 * type throws ClassCastException, and null passes through unchanged.
 */
package com.huawei.android.tips.detail.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

public final class AsCardDetailFunction implements Function {
    public static final AsCardDetailFunction INSTANCE = new AsCardDetailFunction();

    private AsCardDetailFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        Fragment fragment = (Fragment) obj;
        return (CardDetailFragment) fragment;
    }
}
