package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.jsbridge.module.MobileTipsModule;

import java.util.function.Consumer;

/**
 * A singleton consumer implements {@link Consumer} for {@link MobileTipsModule}.
 * <p>
 * Clear the mobile network callback.
 */
public final class ClearMobileNetCallbackConsumer2 implements Consumer<MobileTipsModule> {
    public static final ClearMobileNetCallbackConsumer2 INSTANCE = new ClearMobileNetCallbackConsumer2();

    private ClearMobileNetCallbackConsumer2() {
    }

    @Override
    public void accept(MobileTipsModule mobileTipsModule) {
        // Clears by passing null; having no state, the one instance can clear any module any
        // number of times.
        mobileTipsModule.setMobileNetCallback(null);
    }
}
