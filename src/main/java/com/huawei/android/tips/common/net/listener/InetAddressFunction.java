package com.huawei.android.tips.common.net.listener;

import java.net.InetSocketAddress;
import java.util.function.Function;

/**
 * An introduction to the functional interface class for getting resolved ip addresses
 *
 */
public final class InetAddressFunction implements Function {
    /**
     * shared instance
     */
    public static final InetAddressFunction INSTANCE = new InetAddressFunction();

    private InetAddressFunction() {
    }

    /**
     * Casts without checking, so anything but an InetSocketAddress throws ClassCastException. An
     * unresolved address yields null here.
     */
    @Override
    public Object apply(Object inetSocketAddress) {
        return ((InetSocketAddress) inetSocketAddress).getAddress();
    }
}
