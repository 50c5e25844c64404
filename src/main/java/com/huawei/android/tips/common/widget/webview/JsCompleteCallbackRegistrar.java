/*
 * Consumer that adds one JsCompleteCallback, fixed at construction, to any TipsJsBridge passed in;
 * each accept call passes the same callback instance.
 */
package com.huawei.android.tips.common.widget.webview;

import com.huawei.android.tips.common.jsbridge.TipsJsBridge;
import com.huawei.android.tips.common.jsbridge.callback.JsCompleteCallback;

import java.util.function.Consumer;

/**
 * 注册jsbridge监听
 */
public final class JsCompleteCallbackRegistrar implements Consumer<TipsJsBridge> {
    private final JsCompleteCallback callback;

    public JsCompleteCallbackRegistrar(JsCompleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(TipsJsBridge tipsJsBridge) {
        tipsJsBridge.addJsCompleteCallback(callback);
    }
}
