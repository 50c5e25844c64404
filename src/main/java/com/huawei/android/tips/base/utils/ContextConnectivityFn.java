/*
 * Looks up the ConnectivityManager from a Context. It is the first Optional.map step of
 * hasValidatedNetwork, where a null service makes the result empty.
 */
package com.huawei.android.tips.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.function.Function;

public final class ContextConnectivityFn implements Function {
    public static final ContextConnectivityFn INSTANCE = new ContextConnectivityFn();

    private ContextConnectivityFn() {
    }

    @Override
    public final Object apply(Object obj) {
        return (ConnectivityManager) ((Context) obj).getSystemService(ConnectivityManager.class);
    }
}
