package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.detail.jsbridge.module.ReferenceJsModule;

import java.util.function.Consumer;

/**
 * A consumer notifies the event of changing network status.
 *
 */
public final class NetChangeNotifier implements Consumer<ReferenceJsModule> {
    /**
     * Network type.
     */
    public final NetUtils.NetWorkType netWorkType;

    /**
     * Whether the network is connected.
     */
    public final boolean connected;

    /**
     * Constructor to create ths notifier.
     *
     * @param netWorkType The network type.
     * @param connected Whether the network is connected.
     */
    public NetChangeNotifier(NetUtils.NetWorkType netWorkType, boolean connected) {
        this.netWorkType = netWorkType;
        this.connected = connected;
    }

    /**
     * Carries the network state captured at construction; every module passed in gets the same
     * type and flag, so one notifier can serve many modules.
     */
    @Override
    public void accept(ReferenceJsModule referenceJsModule) {
        referenceJsModule.onNetChange(netWorkType, connected);
    }
}
