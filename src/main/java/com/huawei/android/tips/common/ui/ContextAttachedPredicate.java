/*
 * Predicate, held as one shared instance, that passes a fragment only while getContext returns
 * non-null, which for a fragment means it is attached to a host.
 */
package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * 判断碎片是否已关联上下文
 */
public final class ContextAttachedPredicate implements Predicate<Fragment> {
    public static final ContextAttachedPredicate INSTANCE = new ContextAttachedPredicate();

    private ContextAttachedPredicate() {
    }

    @Override
    public boolean test(Fragment fragment) {
        return Objects.nonNull(fragment.getContext());
    }
}
