/*
 * Accepts NetworkCapabilities only when the system has marked the network VALIDATED, meaning its
 * internet access was confirmed. hasValidatedNetwork uses it as the final filter.
 */
package com.huawei.android.tips.base.utils;

import android.net.NetworkCapabilities;

import java.util.function.Predicate;

public final class ValidatedPredicate implements Predicate {
    public static final ValidatedPredicate INSTANCE = new ValidatedPredicate();

    private ValidatedPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return ((NetworkCapabilities) obj).hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
