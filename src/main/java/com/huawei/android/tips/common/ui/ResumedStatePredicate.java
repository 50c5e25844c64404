/*
 * Predicate, held as one shared instance, that accepts a fragment only when its lifecycle is
 * exactly RESUMED; a fragment that is merely STARTED or CREATED is rejected.
 */
package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import java.util.function.Predicate;

/**
 * 判断碎片是否处于RESUMED状态
 */
public final class ResumedStatePredicate implements Predicate<Fragment> {
    public static final ResumedStatePredicate INSTANCE = new ResumedStatePredicate();

    private ResumedStatePredicate() {
    }

    @Override
    public boolean test(Fragment fragment) {
        return fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }
}
