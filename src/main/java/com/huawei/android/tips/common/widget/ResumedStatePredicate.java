/*
 * Stateless singleton predicate true only for Lifecycle.State.RESUMED, compared by enum identity,
 * so STARTED, CREATED, the other states and null all yield false.
 */
package com.huawei.android.tips.common.widget;

import androidx.lifecycle.Lifecycle;

import java.util.function.Predicate;

public final class ResumedStatePredicate implements Predicate {
    public static final ResumedStatePredicate INSTANCE = new ResumedStatePredicate();

    private ResumedStatePredicate() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        Lifecycle.State state = (Lifecycle.State) obj;
        return state == Lifecycle.State.RESUMED;
    }
}
