package com.huawei.android.tips.common.net.listener;

import java.net.Socket;
import java.util.function.Function;

/**
 * An introduction to the functional interface class for getting resolved ip addresses
 *
 */
public final class SocketAddressFunction implements Function {
    /**
     * shared instance
     */
    public static final SocketAddressFunction INSTANCE = new SocketAddressFunction();

    private SocketAddressFunction() {
    }

    @Override
    public Object apply(Object socket) {
        // Yields null while the socket is unconnected. Inside Optional.map that empties the chain
        // instead of throwing.
        return ((Socket) socket).getInetAddress();
    }
}
