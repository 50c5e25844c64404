/*
 * Detaches the mobile-network callback from any MobileTipsModule it receives by setting it to
 * null; one shared stateless instance serves every caller.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.jsbridge.module.MobileTipsModule;

import java.util.function.Consumer;

public final class ClearMobileNetCallbackConsumer implements Consumer {
    public static final ClearMobileNetCallbackConsumer INSTANCE = new ClearMobileNetCallbackConsumer();

    private ClearMobileNetCallbackConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        MobileTipsModule module = (MobileTipsModule) obj;
        module.setMobileNetCallback(null);
    }
}
