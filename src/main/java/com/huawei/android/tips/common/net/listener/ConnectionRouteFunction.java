package com.huawei.android.tips.common.net.listener;

import java.util.function.Function;

import okhttp3.internal.connection.RealConnection;

/**
 * An introduction to a functional interface class that retrieves the socket of a connection
 *
 */
public final class ConnectionRouteFunction implements Function {
    /**
     * shared instance
     */
    public static final ConnectionRouteFunction INSTANCE = new ConnectionRouteFunction();

    private ConnectionRouteFunction() {
    }

    @Override
    public Object apply(Object connection) {
        // Casts without checking, so only okhttp RealConnection instances may be passed. Other
        // Connection types throw ClassCastException.
        return ((RealConnection) connection).socket();
    }
}
