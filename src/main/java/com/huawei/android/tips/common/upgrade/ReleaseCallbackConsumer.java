/*
 * Singleton Consumer that UpdateChecker.unregister applies to a still-reachable listener; it calls
 * UpdateSdkAPI.releaseCallBack, so that release happens only while a listener exists.
 */
package com.huawei.android.tips.common.upgrade;

import com.huawei.updatesdk.UpdateSdkAPI;

import java.util.function.Consumer;

public final class ReleaseCallbackConsumer implements Consumer {
    public static final ReleaseCallbackConsumer instance = new ReleaseCallbackConsumer();

    public final void accept(Object obj) {
        UpdateChecker.UpdateListener updateListener = (UpdateChecker.UpdateListener) obj;
        UpdateSdkAPI.releaseCallBack();
    }

    private ReleaseCallbackConsumer() {
    }
}
