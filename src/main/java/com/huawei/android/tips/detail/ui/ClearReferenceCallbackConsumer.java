package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.detail.jsbridge.module.ReferenceJsModule;

import java.util.function.Consumer;

/**
 * A singleton consumer implements {@link Consumer} for {@link ReferenceJsModule}.
 * <p>
 * Clear the reference callback.
 */
public final class ClearReferenceCallbackConsumer implements Consumer<ReferenceJsModule> {
    public static final ClearReferenceCallbackConsumer INSTANCE = new ClearReferenceCallbackConsumer();

    private ClearReferenceCallbackConsumer() {
    }

    @Override
    public void accept(ReferenceJsModule referenceJsModule) {
        // Clears by passing null; having no state, the one instance can clear any module any
        // number of times.
        referenceJsModule.setReferenceCallback(null);
    }
}
