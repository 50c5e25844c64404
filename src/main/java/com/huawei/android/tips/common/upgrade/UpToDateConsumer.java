/*
 * Singleton Consumer calling onUpToDate on the UpdateListener it gets; UpdateChecker passes it to
 * Optional.ifPresent when the result reports the latest version.
 */
package com.huawei.android.tips.common.upgrade;

import java.util.Objects;
import java.util.function.Consumer;

public final class UpToDateConsumer implements Consumer {
    public static final UpToDateConsumer instance = new UpToDateConsumer();

    public final void accept(Object obj) {
        UpdateChecker.UpdateListener updateListener = (UpdateChecker.UpdateListener) obj;
        Objects.requireNonNull(updateListener);
        updateListener.onUpToDate();
    }

    private UpToDateConsumer() {
    }
}
