package com.huawei.android.tips.detail.ui;

import java.util.function.Supplier;

/**
 * A singleton supplier implements {@link Supplier} for {@link String}.
 * <p>
 * Provide an empty string as the return value.
 */
public final class EmptyStringSupplier implements Supplier<String> {
    public static final EmptyStringSupplier INSTANCE = new EmptyStringSupplier();

    private EmptyStringSupplier() {
    }

    @Override
    public String get() {
        // Never returns null, so callers can use the result without a null check.
        return "";
    }
}
