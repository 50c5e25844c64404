/*
 * A single shared Supplier that always returns an empty string, usable as a fallback such as
 * Optional.orElseGet.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import java.util.function.Supplier;

public final class EmptyStringSupplier implements Supplier<String> {
    public static final EmptyStringSupplier INSTANCE = new EmptyStringSupplier();

    private EmptyStringSupplier() {}

    @Override
    public final String get() {
        return "";
    }
}
