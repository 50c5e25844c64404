/*
 * Carries a network type and a connected flag fixed at construction. It passes both, in that
 * order, to onNetChange of each MobileTipsModule it receives, and a null type is passed on as it
 * is.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.common.jsbridge.module.MobileTipsModule;

import java.util.function.Consumer;

public final class MobileNetChangeConsumer implements Consumer {
    public final NetUtils.NetWorkType netType;
    public final boolean connected;

    public MobileNetChangeConsumer(NetUtils.NetWorkType netType, boolean connected) {
        this.netType = netType;
        this.connected = connected;
    }

    @Override
    public final void accept(Object obj) {
        NetUtils.NetWorkType netWorkType = this.netType;
        boolean connected = this.connected;
        ((MobileTipsModule) obj).onNetChange(netWorkType, connected);
    }
}
