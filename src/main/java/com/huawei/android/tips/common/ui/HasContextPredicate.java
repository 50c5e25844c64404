/*
 * Predicate, held as one shared instance, that accepts a fragment only while its getContext is
 * non-null, that is while it is attached to a host.
 */
package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * 判断碎片是否已关联上下文
 */
public final class HasContextPredicate implements Predicate<Fragment> {
    public static final HasContextPredicate INSTANCE = new HasContextPredicate();

    private HasContextPredicate() {
    }

    @Override
    public boolean test(Fragment fragment) {
        return Objects.nonNull(fragment.getContext());
    }
}
