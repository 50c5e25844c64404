/*
 * A stateless singleton consumer that pushes the current platform info to a given bridge's web
 * page as a PLATFORM_INFO_CHANGE event.
 */
package com.huawei.android.tips.common.jsbridge.module;

import com.huawei.android.tips.common.jsbridge.AppEvent;
import com.huawei.android.tips.common.jsbridge.JsInitInfoManager;
import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

import java.util.function.Consumer;

public final class PlatformInfoNotifier implements Consumer<TipsJsBridge> {
    public static final PlatformInfoNotifier INSTANCE = new PlatformInfoNotifier();

    @Override
    public final void accept(TipsJsBridge tipsJsBridge) {
        // The info is fetched from JsInitInfoManager on each call, so each bridge receives the
        // value current at that moment rather than a cached copy.
        tipsJsBridge.callJsWithEvent(AppEvent.PLATFORM_INFO_CHANGE, JsInitInfoManager.getPlatformInfo());
    }

    private PlatformInfoNotifier() {
    }
}
