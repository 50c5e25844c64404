/*
 * Serves as the orElseGet fallback in WelcomeFragment.onResume and builds a new AuthObservable on
 * each call when no legal provider is present.
 */
package com.huawei.android.tips.launch.ui;

import java.util.function.Supplier;

/**
 * 提供默认的授权观察对象
 */
public final class AuthObservableSupplier implements Supplier {
    public final WelcomeFragment fragment;

    public AuthObservableSupplier(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object get() {
        return new AuthObservable(fragment);
    }
}
