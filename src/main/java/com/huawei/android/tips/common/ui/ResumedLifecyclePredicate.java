/*
 * Predicate, shared as one instance, that passes a fragment only when its lifecycle state is
 * exactly RESUMED; CREATED or STARTED fragments fail because equality is used.
 */
package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import java.util.function.Predicate;

/**
 * 判断碎片是否处于RESUMED状态
 */
public final class ResumedLifecyclePredicate implements Predicate<Fragment> {
    public static final ResumedLifecyclePredicate INSTANCE = new ResumedLifecyclePredicate();

    private ResumedLifecyclePredicate() {
    }

    @Override
    public boolean test(Fragment fragment) {
        return fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }
}
