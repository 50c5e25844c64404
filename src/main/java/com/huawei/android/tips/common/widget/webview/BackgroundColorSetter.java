/*
 * Consumer that applies one background color, fixed at construction, to whatever WebView it is
 * given.
 */
package com.huawei.android.tips.common.widget.webview;

import android.webkit.WebView;

import java.util.function.Consumer;

/**
 * set the color of the background
 */
public final class BackgroundColorSetter implements Consumer<WebView> {
    /**
     * Color int in the form WebView.setBackgroundColor takes, a packed ARGB value.
     */
    private final int color;

    public BackgroundColorSetter(int color) {
        this.color = color;
    }

    @Override
    public void accept(WebView webView) {
        webView.setBackgroundColor(color);
    }
}
