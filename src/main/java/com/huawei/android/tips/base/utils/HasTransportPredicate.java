package com.huawei.android.tips.base.utils;

import android.net.NetworkCapabilities;

import java.util.function.Predicate;

/**
 * True for any of the four transports mapped to a NetWorkType. Capability 16 is not checked, so an
 * unvalidated network still counts as connected.
 */
public final class HasTransportPredicate implements Predicate {
    public static final HasTransportPredicate INSTANCE = new HasTransportPredicate();

    private HasTransportPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        NetworkCapabilities networkCapabilities = (NetworkCapabilities) obj;
        if (networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(3) || networkCapabilities.hasTransport(2)) {
            return true;
        }
        return false;
    }
}
