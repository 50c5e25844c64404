/*
 * Singleton that, applied to a TipsJsBridge, sends PLATFORM_INFO_CHANGE to JS with the shared
 * platform info object as it is at that moment, so it carries the latest connection type and
 * mobile-net flag.
 */
package com.huawei.android.tips.common.jsbridge.module;

import com.huawei.android.tips.common.jsbridge.AppEvent;
import com.huawei.android.tips.common.jsbridge.JsInitInfoManager;
import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

/**
 * 通知js平台信息变化
 */
public final class PlatformInfoConsumer implements java.util.function.Consumer {

    public static final PlatformInfoConsumer INSTANCE = new PlatformInfoConsumer();

    private PlatformInfoConsumer() {
    }

    @Override
    public void accept(Object object) {
        ((TipsJsBridge) object).callJsWithEvent(
                AppEvent.PLATFORM_INFO_CHANGE, JsInitInfoManager.getPlatformInfo()
        );
    }
}
