/*
 * Function for Optional.flatMap that turns a ConnectivityManager into the capabilities of its
 * active network. The Optional is empty when no network is active or no capabilities are returned.
 * hasConnectedNetwork chains through it.
 */
package com.huawei.android.tips.base.utils;

import android.net.ConnectivityManager;
import android.net.Network;

import java.util.Optional;
import java.util.function.Function;

public final class ActiveNetworkCapabilitiesFn implements Function {
    public static final ActiveNetworkCapabilitiesFn INSTANCE = new ActiveNetworkCapabilitiesFn();

    private ActiveNetworkCapabilitiesFn() {
    }

    @Override
    public final Object apply(Object obj) {
        ConnectivityManager connectivityManager = (ConnectivityManager) obj;
        return Optional.ofNullable(connectivityManager.getActiveNetwork()).map((Network network) -> connectivityManager.getNetworkCapabilities(network));
    }
}
