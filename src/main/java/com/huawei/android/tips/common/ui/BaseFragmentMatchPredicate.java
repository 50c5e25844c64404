/*
 * Stateless predicate, shared as one instance, that matches a fragment only when it is a
 * BaseFragment; a null fragment never matches because instanceof rejects null.
 */
package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

/**
 * 判断碎片是否为BaseFragment
 */
public final class BaseFragmentMatchPredicate implements Predicate<Fragment> {
    public static final BaseFragmentMatchPredicate INSTANCE = new BaseFragmentMatchPredicate();

    private BaseFragmentMatchPredicate() {
    }

    @Override
    public boolean test(Fragment fragment) {
        return fragment instanceof BaseFragment;
    }
}
