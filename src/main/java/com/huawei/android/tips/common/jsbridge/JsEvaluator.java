package com.huawei.android.tips.common.jsbridge;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.function.Consumer;

/**
 * The type Js evaluator.
 */
public final class JsEvaluator implements Consumer<WebView> {
    /**
     * The script and callback are fixed at construction, so one instance can be applied to any
     * number of web views.
     */
    public final String script;
    public final ValueCallback<String> callback;

    /**
     * Instantiates a new Js evaluator.
     *
     * @param script the script
     * @param callback the callback
     */
    public JsEvaluator(String script, ValueCallback<String> callback) {
        this.script = script;
        this.callback = callback;
    }

    @Override
    public void accept(WebView webView) {
        // WebView.evaluateJavascript must be called on the UI thread. The caller decides which
        // thread this consumer runs on.
        webView.evaluateJavascript(script, callback);
    }
}
