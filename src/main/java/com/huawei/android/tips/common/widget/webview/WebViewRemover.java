/*
 * Consumer that removes one TipsWebView from whichever ViewGroup it is given; like ViewRemover,
 * but it holds a TipsWebView instead of a plain WebView.
 */
package com.huawei.android.tips.common.widget.webview;

import android.view.ViewGroup;

import java.util.function.Consumer;

/**
 * to replace lambda
 * 移除WebView使用
 */
public final class WebViewRemover implements Consumer<ViewGroup> {
    private final TipsWebView webView;

    public WebViewRemover(TipsWebView tipsWebView) {
        webView = tipsWebView;
    }

    @Override
    public void accept(ViewGroup viewGroup) {
        viewGroup.removeView(webView);
    }
}
