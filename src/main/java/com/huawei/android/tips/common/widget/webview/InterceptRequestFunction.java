/*
 * Function that holds a WebView and one request, then asks whichever WebViewClient it is applied
 * to whether to intercept that request.
 */
package com.huawei.android.tips.common.widget.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.function.Function;

/**
 * 请求拦截操作
 */
public final class InterceptRequestFunction implements Function<WebViewClient, WebResourceResponse> {
    private final WebView webView;

    private final WebResourceRequest request;

    public InterceptRequestFunction(WebView webView, WebResourceRequest request) {
        this.webView = webView;
        this.request = request;
    }

    @Override
    public WebResourceResponse apply(WebViewClient webViewClient) {
        // Returns the client's response unchanged; a null response tells the WebView to load the
        // request itself.
        return webViewClient.shouldInterceptRequest(webView, request);
    }
}
