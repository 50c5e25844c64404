/*
 * A single shared filter that passes a string only when ViewUtils.isBlankOrNullString returns
 * false for it.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import com.huawei.android.tips.base.utils.ViewUtils;

import java.util.function.Predicate;

public final class NonEmptyStringPredicate implements Predicate<String> {
    public static final NonEmptyStringPredicate INSTANCE = new NonEmptyStringPredicate();

    private NonEmptyStringPredicate(){}

    @Override
    public final boolean test(String intentNum) {
        return !(ViewUtils.isBlankOrNullString((String) intentNum));
    }
}
