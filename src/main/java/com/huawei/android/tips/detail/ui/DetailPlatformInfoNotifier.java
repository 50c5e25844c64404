/*
 * Consumer bound to a ManualHomeFragment: given a TipsJsBridge, it loads runtime info for the
 * fragment's activity into the bridge, then sends the platform-info-change event with the current
 * platform info to the page script.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.jsbridge.AppEvent;
import com.huawei.android.tips.common.jsbridge.JsInitInfoManager;
import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

import java.util.Objects;
import java.util.function.Consumer;

public final class DetailPlatformInfoNotifier implements Consumer {
    public final ManualHomeFragment owner;

    public DetailPlatformInfoNotifier(ManualHomeFragment detailPageHost) {
        this.owner = detailPageHost;
    }

    @Override
    public final void accept(Object obj) {
        ManualHomeFragment detailPageHost = this.owner;
        TipsJsBridge jsBridge = (TipsJsBridge) obj;
        // A null fragment throws NullPointerException here, before the bridge is touched.
        Objects.requireNonNull(detailPageHost);
        JsInitInfoManager.getInstance().loadRuntimeInfo(jsBridge, detailPageHost.getActivity());
        jsBridge.callJsWithEvent(AppEvent.PLATFORM_INFO_CHANGE, JsInitInfoManager.getPlatformInfo());
    }
}
