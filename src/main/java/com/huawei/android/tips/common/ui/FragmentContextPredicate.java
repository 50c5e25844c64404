/*
 * Predicate, shared as one instance, that passes a fragment only while getContext returns
 * non-null, which for a fragment means it is currently attached to a host.
 */
package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * 测试是否存在碎片上下文
 */
public final class FragmentContextPredicate implements Predicate<Fragment> {
    public static final FragmentContextPredicate INSTANCE = new FragmentContextPredicate();

    private FragmentContextPredicate() {
    }

    @Override
    public boolean test(Fragment fragment) {
        return Objects.nonNull(fragment.getContext());
    }
}
