package com.huawei.android.tips.common.router;

import io.reactivex.rxjava3.functions.BiPredicate;

import java.util.Objects;

/**
 * Treats a repeated emission of the same activity as a duplicate, so one launch is routed once.
 */
public final class ActivityDistinctFilter implements BiPredicate<Object, Object> {
    public static final ActivityDistinctFilter instance = new ActivityDistinctFilter();

    private ActivityDistinctFilter() {
    }

    @Override
    public boolean test(Object previous, Object current) {
        return Objects.equals(previous, current);
    }
}
