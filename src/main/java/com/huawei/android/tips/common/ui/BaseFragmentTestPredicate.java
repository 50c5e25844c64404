/*
 * Stateless predicate, shared as one instance, that passes a fragment only when it is a
 * BaseFragment; null fails because instanceof is false for null.
 */
package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

/**
 * 判断碎片是否为BaseFragment
 */
public final class BaseFragmentTestPredicate implements Predicate<Fragment> {
    public static final BaseFragmentTestPredicate INSTANCE = new BaseFragmentTestPredicate();

    private BaseFragmentTestPredicate() {
    }

    @Override
    public boolean test(Fragment fragment) {
        return fragment instanceof BaseFragment;
    }
}
