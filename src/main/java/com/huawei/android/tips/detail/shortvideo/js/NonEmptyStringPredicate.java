/*
 * Keeps only the funNum strings that ViewUtils does not report as empty, so ShortVideoJsModule can
 * drop blank funNumList entries before they become queries.
 */
package com.huawei.android.tips.detail.shortvideo.js;

import com.huawei.android.tips.base.utils.ViewUtils;

import java.util.function.Predicate;

public final class NonEmptyStringPredicate implements Predicate {
    public static final NonEmptyStringPredicate INSTANCE = new NonEmptyStringPredicate();

    private NonEmptyStringPredicate() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return !ViewUtils.isEmptyCharSequence((String) obj);
    }
}
