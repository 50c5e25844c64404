/*
 * Tests whether a URI's host is exactly "tips.page". A URI with no host fails, and the URI must
 * not be null.
 */
package com.huawei.android.tips.common.router;

import android.net.Uri;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * 判断 urlHost 是应用自身的 tips.page
 */
public final class TipsPageHostPredicate implements Predicate<Uri> {
    public static final TipsPageHostPredicate instance = new TipsPageHostPredicate();

    private TipsPageHostPredicate() {
    }

    @Override
    public final boolean test(Uri uriValue) {
        return Objects.equals(uriValue.getHost(), "tips.page");
    }
}
