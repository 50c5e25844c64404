package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.widget.webview.TipsWebView;

import java.util.function.Consumer;

/**
 * A singleton consumer implements {@link Consumer} for {@link TipsWebView}.
 * <p>
 * Disable scrolling the web view to start.
 */
public final class WebViewVisibilityConsumer implements Consumer<TipsWebView> {
    public static final WebViewVisibilityConsumer INSTANCE = new WebViewVisibilityConsumer();

    private WebViewVisibilityConsumer() {
    }

    @Override
    public void accept(TipsWebView tipsWebView) {
        // Fixed false, equal to WebViewInverseConsumer with flag true; visibility itself is never
        // changed here.
        tipsWebView.setScrollToStartEnabled(false);
    }
}
