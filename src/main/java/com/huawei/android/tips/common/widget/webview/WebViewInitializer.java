/*
 * Function that prepares a WebView for use: it requests focus, places the scroll bars inside the
 * content and disables both, sets the two clients, and returns the view's WebSettings so a caller
 * can configure them next, for example with WebSettingsConfigurer.
 */
package com.huawei.android.tips.common.widget.webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Optional;
import java.util.function.Function;

/**
 * 初始化webview
 */
public final class WebViewInitializer implements Function<WebView, WebSettings> {
    private final WebViewClient client;

    private final WebChromeClient chromeClient;

    public WebViewInitializer(WebViewClient client, WebChromeClient chromeClient) {
        this.client = client;
        this.chromeClient = chromeClient;
    }

    @Override
    public WebSettings apply(WebView webView) {
        webView.requestFocus();
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // A null client is skipped, leaving whatever client the view already had.
        Optional.ofNullable(client).ifPresent(webView::setWebViewClient);
        Optional.ofNullable(chromeClient).ifPresent(webView::setWebChromeClient);
        return webView.getSettings();
    }
}
