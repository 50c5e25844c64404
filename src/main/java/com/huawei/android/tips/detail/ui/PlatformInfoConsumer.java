/*
 * Refreshes a JS bridge with runtime info taken from a SingleCardFragment's activity. Only after
 * that does it send PLATFORM_INFO_CHANGE carrying the shared platform info, so the event reflects
 * the freshly loaded values.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.jsbridge.AppEvent;
import com.huawei.android.tips.common.jsbridge.JsInitInfoManager;
import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

import java.util.Objects;
import java.util.function.Consumer;

public final class PlatformInfoConsumer implements Consumer {
    public final SingleCardFragment fragment;

    public PlatformInfoConsumer(SingleCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        SingleCardFragment singleCardFragment = this.fragment;
        TipsJsBridge tipsJsBridge = (TipsJsBridge) obj;
        // Throws NullPointerException before touching the bridge if the consumer was built without
        // a fragment.
        Objects.requireNonNull(singleCardFragment);
        JsInitInfoManager.getInstance().loadRuntimeInfo(tipsJsBridge, singleCardFragment.getActivity());
        tipsJsBridge.callJsWithEvent(AppEvent.PLATFORM_INFO_CHANGE, JsInitInfoManager.getPlatformInfo());
    }
}
