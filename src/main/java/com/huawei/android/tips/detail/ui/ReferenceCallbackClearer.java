/*
 * Singleton consumer that sets a ReferenceJsModule's reference callback to null, so the module
 * holds no callback after accept.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.detail.jsbridge.module.ReferenceJsModule;

import java.util.function.Consumer;

public final class ReferenceCallbackClearer implements Consumer {
    public static final ReferenceCallbackClearer INSTANCE = new ReferenceCallbackClearer();

    private ReferenceCallbackClearer() {
    }

    @Override
    public final void accept(Object obj) {
        ((ReferenceJsModule) obj).setReferenceCallback(null);
    }
}
