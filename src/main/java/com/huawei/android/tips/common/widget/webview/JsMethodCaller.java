/*
 * Consumer that calls one JsMethod on a TipsJsBridge with a fixed argument object and result
 * callback, built up front so the call can be passed around until a bridge is supplied.
 */
package com.huawei.android.tips.common.widget.webview;

import android.webkit.ValueCallback;

import com.huawei.android.tips.common.jsbridge.JsMethod;
import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

import java.util.function.Consumer;

/**
 * 用于调用JS方法
 */
public final class JsMethodCaller implements Consumer<TipsJsBridge> {
    private final JsMethod method;

    private final Object args;

    /**
     * Raw ValueCallback, so the result type is not checked here.
     */
    private final ValueCallback callback;

    public JsMethodCaller(JsMethod method, Object args, ValueCallback callback) {
        this.method = method;
        this.args = args;
        this.callback = callback;
    }

    @Override
    public void accept(TipsJsBridge tipsJsBridge) {
        tipsJsBridge.callJsMethod(method, args, callback);
    }
}
