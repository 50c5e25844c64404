package com.huawei.android.tips.detail.state;

import java.util.List;

/**
 * Passes only lists with at least one element. A null argument throws.
 */
public final class NonEmptyListPredicate implements d.a.a.b.g {
    public static final NonEmptyListPredicate NON_EMPTY = new NonEmptyListPredicate();

    @Override // d.a.a.b.g
    public final boolean test(Object obj) {
        return ((List) obj).size() > 0;
    }

    private NonEmptyListPredicate() {
    }
}
