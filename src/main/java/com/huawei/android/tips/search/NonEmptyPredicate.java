/*
 * Shared predicate that accepts a string only when it is neither null nor empty; it filters the
 * optional search source before reporting.
 */
package com.huawei.android.tips.search;

import android.text.TextUtils;

import java.util.function.Predicate;

/**
 * Non-empty string predicate
 *
 */
public final class NonEmptyPredicate implements Predicate<String> {
    public static final NonEmptyPredicate INSTANCE = new NonEmptyPredicate();

    private NonEmptyPredicate() {
    }

    @Override
    public final boolean test(String input) {
        return !TextUtils.isEmpty(input);
    }
}
