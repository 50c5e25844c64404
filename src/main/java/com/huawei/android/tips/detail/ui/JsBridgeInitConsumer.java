package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.jsbridge.AppEvent;
import com.huawei.android.tips.common.jsbridge.JsInitInfoManager;
import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

import java.util.function.Consumer;

/**
 * A consumer implements {@link Consumer} for {@link TipsJsBridge}.
 * <p>
 * Transfer the tips js bridge into {@link JsInitInfoManager} and call js to init.
 */
public final class JsBridgeInitConsumer implements Consumer<TipsJsBridge> {
    private final SingleCardFragment fragment;

    public JsBridgeInitConsumer(SingleCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(TipsJsBridge tipsJsBridge) {
        // Runtime info is loaded for this bridge before PLATFORM_INFO_CHANGE is sent; getActivity
        // returns null while the fragment is detached from its activity.
        JsInitInfoManager.getInstance().loadRuntimeInfo(tipsJsBridge, fragment.getActivity());
        tipsJsBridge.callJsWithEvent(AppEvent.PLATFORM_INFO_CHANGE, JsInitInfoManager.getPlatformInfo());
    }
}
