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
public final class H5JsBridgeInitConsumer implements Consumer<TipsJsBridge> {
    private final H5DetailFragment fragment;

    public H5JsBridgeInitConsumer(H5DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(TipsJsBridge tipsJsBridge) {
        // Same order as JsBridgeInitConsumer, for an H5DetailFragment: runtime info first, then
        // PLATFORM_INFO_CHANGE; getActivity is null while the fragment is detached.
        JsInitInfoManager.getInstance().loadRuntimeInfo(tipsJsBridge, fragment.getActivity());
        tipsJsBridge.callJsWithEvent(AppEvent.PLATFORM_INFO_CHANGE, JsInitInfoManager.getPlatformInfo());
    }
}
