package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.widget.webview.TipsWebView;

import java.util.function.Consumer;

/**
 * A consumer implements {@link Consumer} for {@link TipsWebView}.
 * <p>
 * Set the inverted flag as the scroll-to-start enabled state of the web view.
 */
public final class WebViewInverseConsumer implements Consumer<TipsWebView> {
    private final boolean flag;

    public WebViewInverseConsumer(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void accept(TipsWebView tipsWebView) {
        // Inverted: flag true disables scroll-to-start, flag false enables it.
        // WebViewVisibilityConsumer is the fixed-false case.
        tipsWebView.setScrollToStartEnabled(!flag);
    }
}
