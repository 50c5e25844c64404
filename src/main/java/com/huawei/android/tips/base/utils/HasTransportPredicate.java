/*
 * Predicate over NetworkCapabilities that accepts a network carried by cellular, Wi-Fi, ethernet
 * or bluetooth and rejects every other transport. It ignores validation, so hasConnectedNetwork
 * counts a network as connected before its internet access is confirmed.
 */
package com.huawei.android.tips.base.utils;

import android.net.NetworkCapabilities;

import java.util.function.Predicate;

public final class HasTransportPredicate implements Predicate {
    public static final HasTransportPredicate INSTANCE = new HasTransportPredicate();

    private HasTransportPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        NetworkCapabilities networkCapabilities = (NetworkCapabilities) obj;
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return true;
        }
        return false;
    }
}
