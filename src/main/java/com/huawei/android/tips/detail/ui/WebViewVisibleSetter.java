package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.widget.webview.TipsWebView;

import java.util.function.Consumer;

/**
 * Despite its name, this enables scroll-to-start on the web view and changes no visibility.
 */
public final class WebViewVisibleSetter implements Consumer {
    public static final WebViewVisibleSetter INSTANCE = new WebViewVisibleSetter();

    private WebViewVisibleSetter() {
    }

    @Override
    public final void accept(Object obj) {
        ((TipsWebView) obj).setScrollToStartEnabled(true);
    }
}
