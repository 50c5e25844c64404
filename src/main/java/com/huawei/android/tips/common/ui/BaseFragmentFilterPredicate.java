/*
 * Stateless predicate, shared as one instance, that keeps a fragment only when it is a
 * BaseFragment; a null fragment fails because instanceof is false for null.
 */
package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

/**
 * 判断碎片是否为BaseFragment
 */
public final class BaseFragmentFilterPredicate implements Predicate<Fragment> {
    public static final BaseFragmentFilterPredicate INSTANCE = new BaseFragmentFilterPredicate();

    private BaseFragmentFilterPredicate() {
    }

    @Override
    public boolean test(Fragment fragment) {
        return fragment instanceof BaseFragment;
    }
}
