/*
 * Runnable posted by EvaluateJsConsumer. When the WebView's queue runs it, the captured WebView,
 * if it is not null, is handed to a JsEvaluator built from the script and the result callback, so
 * evaluation happens on the view's thread instead of the caller's.
 */
package com.huawei.android.tips.common.jsbridge;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.Optional;

public final class WebViewPostRunnable implements Runnable {
    public final WebView webView;
    public final String script;
    public final ValueCallback callback;

    @Override
    public final void run() {
        WebView webView = this.webView;
        String script = this.script;
        ValueCallback callback = this.callback;
        Optional.ofNullable(webView).ifPresent(new JsEvaluator(script, callback));
    }

    public WebViewPostRunnable(WebView webView, String script, ValueCallback callback) {
        this.webView = webView;
        this.script = script;
        this.callback = callback;
    }
}
