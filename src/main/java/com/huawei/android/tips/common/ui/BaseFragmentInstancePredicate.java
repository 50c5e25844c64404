/*
 * Stateless predicate, held as one shared instance, that passes a fragment only when it is a
 * BaseFragment; null always fails since instanceof is false for null.
 */
package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

/**
 * 判断碎片是否为BaseFragment
 */
public final class BaseFragmentInstancePredicate implements Predicate<Fragment> {
    public static final BaseFragmentInstancePredicate INSTANCE = new BaseFragmentInstancePredicate();

    private BaseFragmentInstancePredicate() {
    }

    @Override
    public boolean test(Fragment fragment) {
        return fragment instanceof BaseFragment;
    }
}
