package com.huawei.android.tips.detail.jsbridge.module;

import java.util.function.Supplier;

/**
 * Stateless singleton whose every call returns the same empty string literal.
 */
public final class EmptyStringSupplier implements Supplier {
    public static final EmptyStringSupplier instance = new EmptyStringSupplier();

    private EmptyStringSupplier() {}

    @Override
    public final Object get() {
        return "";
    }
}
