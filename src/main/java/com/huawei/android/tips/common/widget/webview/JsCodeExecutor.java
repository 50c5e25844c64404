/*
 * Consumer that hands a fixed JavaScript string and a ValueCallback to TipsJsBridge.executeJsCode,
 * letting the script be prepared before a bridge instance is at hand.
 */
package com.huawei.android.tips.common.widget.webview;

import android.webkit.ValueCallback;

import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

import java.util.function.Consumer;

/**
 * to use executeJsCode method
 */
public final class JsCodeExecutor implements Consumer<TipsJsBridge> {
    private final String code;

    /**
     * Both fields are fixed at construction, so one instance always runs the same script with the
     * same callback.
     */
    private final ValueCallback<String> callback;

    public JsCodeExecutor(String code, ValueCallback<String> callback) {
        this.code = code;
        this.callback = callback;
    }

    @Override
    public void accept(TipsJsBridge tipsJsBridge) {
        tipsJsBridge.executeJsCode(code, callback);
    }
}
