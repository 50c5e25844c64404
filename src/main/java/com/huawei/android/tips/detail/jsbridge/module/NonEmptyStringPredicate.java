package com.huawei.android.tips.detail.jsbridge.module;

import com.huawei.android.tips.base.utils.ViewUtils;

import java.util.function.Predicate;

public final class NonEmptyStringPredicate implements Predicate {
    public static final NonEmptyStringPredicate instance = new NonEmptyStringPredicate();

    private NonEmptyStringPredicate(){}

    @Override
    public final boolean test(Object intentNum) {
        return !(ViewUtils.isBlankOrNullString((String) intentNum));
    }
}
