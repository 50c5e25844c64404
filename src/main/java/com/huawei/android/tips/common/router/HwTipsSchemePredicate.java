/*
 * Tests whether a URI uses the app's own "hwtips" scheme.
 */
package com.huawei.android.tips.common.router;

import android.net.Uri;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * 判断 urlScheme 是应用自身的 hwtips
 */
public final class HwTipsSchemePredicate implements Predicate<Uri> {
    public static final HwTipsSchemePredicate instance = new HwTipsSchemePredicate();

    private HwTipsSchemePredicate() {
    }

    @Override
    public final boolean test(Uri uriValue) {
        // The match is exact and case-sensitive, and a URI with no scheme gives null and fails.
        // The URI itself must not be null.
        return Objects.equals(uriValue.getScheme(), "hwtips");
    }
}
