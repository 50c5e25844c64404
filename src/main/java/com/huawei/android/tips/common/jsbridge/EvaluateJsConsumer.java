/*
 * Consumer applied to the bridge's WebView. It does not run the script at once; it posts a
 * WebViewPostRunnable onto the view, so the evaluation and its optional result callback run later
 * on the view's UI thread.
 */
package com.huawei.android.tips.common.jsbridge;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.function.Consumer;

public final class EvaluateJsConsumer implements Consumer {
    public final String script;
    public final ValueCallback callback;

    @Override
    public final void accept(Object obj) {
        String script = this.script;
        ValueCallback callback = this.callback;
        WebView webView = (WebView) obj;
        webView.post(new WebViewPostRunnable(webView, script, callback));
    }

    public EvaluateJsConsumer(String script, ValueCallback callback) {
        this.script = script;
        this.callback = callback;
    }
}
