/*
 * Consumer that sends one AppEvent with its data object through TipsJsBridge.callJsWithEvent;
 * event and data are fixed at construction, so the instance can be reused across bridges.
 */
package com.huawei.android.tips.common.widget.webview;

import com.huawei.android.tips.common.jsbridge.AppEvent;
import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

import java.util.function.Consumer;

/**
 * 用于发送事件
 */
public final class JsEventDispatcher implements Consumer<TipsJsBridge> {
    private final AppEvent event;

    private final Object data;

    public JsEventDispatcher(AppEvent event, Object data) {
        this.event = event;
        this.data = data;
    }

    @Override
    public void accept(TipsJsBridge tipsJsBridge) {
        tipsJsBridge.callJsWithEvent(event, data);
    }
}
