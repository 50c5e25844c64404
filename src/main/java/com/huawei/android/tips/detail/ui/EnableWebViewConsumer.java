/*
 * Turns on scroll-to-start for any TipsWebView it receives; the single shared instance holds no
 * state.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.widget.webview.TipsWebView;

import java.util.function.Consumer;

public final class EnableWebViewConsumer implements Consumer {
    public static final EnableWebViewConsumer INSTANCE = new EnableWebViewConsumer();

    private EnableWebViewConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        TipsWebView webView = (TipsWebView) obj;
        webView.setScrollToStartEnabled(true);
    }
}
