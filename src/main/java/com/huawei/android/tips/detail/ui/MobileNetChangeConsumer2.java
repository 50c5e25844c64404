package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.common.jsbridge.module.MobileTipsModule;

import java.util.function.Consumer;

/**
 * A consumer implements {@link Consumer} for {@link MobileTipsModule}.
 * <p>
 * Notify the module that the network state changed.
 */
public final class MobileNetChangeConsumer2 implements Consumer<MobileTipsModule> {
    private final NetUtils.NetWorkType netType;

    private final boolean connected;

    /**
     * Both values are captured at construction, so the module gets the network state from when
     * this consumer was built, not the current state.
     */
    public MobileNetChangeConsumer2(NetUtils.NetWorkType netType, boolean connected) {
        this.netType = netType;
        this.connected = connected;
    }

    @Override
    public void accept(MobileTipsModule mobileTipsModule) {
        mobileTipsModule.onNetChange(netType, connected);
    }
}
