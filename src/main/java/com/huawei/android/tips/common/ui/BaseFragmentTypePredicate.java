/*
 * Stateless predicate, shared as one instance, that accepts a fragment only if it is a
 * BaseFragment; null is rejected since instanceof is false for null.
 */
package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

/**
 * 判断碎片是否为BaseFragment
 */
public final class BaseFragmentTypePredicate implements Predicate<Fragment> {
    public static final BaseFragmentTypePredicate INSTANCE = new BaseFragmentTypePredicate();

    private BaseFragmentTypePredicate() {
    }

    @Override
    public boolean test(Fragment fragment) {
        return fragment instanceof BaseFragment;
    }
}
