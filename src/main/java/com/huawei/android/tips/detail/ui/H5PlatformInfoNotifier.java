/*
 * Consumer bound to an H5DetailFragment: given a TipsJsBridge, it loads runtime info for the
 * fragment's activity, then sends the platform-info-change event with the current platform info to
 * the page script.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.jsbridge.AppEvent;
import com.huawei.android.tips.common.jsbridge.JsInitInfoManager;
import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

import java.util.Objects;
import java.util.function.Consumer;

public final class H5PlatformInfoNotifier implements Consumer {
    public final H5DetailFragment fragment;

    public H5PlatformInfoNotifier(H5DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        H5DetailFragment fragment = this.fragment;
        TipsJsBridge jsBridge = (TipsJsBridge) obj;
        // A null fragment throws NullPointerException here, before anything is sent to the bridge.
        Objects.requireNonNull(fragment);
        JsInitInfoManager.getInstance().loadRuntimeInfo(jsBridge, fragment.getActivity());
        jsBridge.callJsWithEvent(AppEvent.PLATFORM_INFO_CHANGE, JsInitInfoManager.getPlatformInfo());
    }
}
