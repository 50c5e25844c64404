package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.widget.webview.TipsWebView;

import java.util.function.Consumer;

/**
 * A singleton consumer implements {@link Consumer} for {@link TipsWebView}.
 * <p>
 * Turn the force dark option of the web view off.
 */
public final class WebViewDisableConsumer implements Consumer<TipsWebView> {
    public static final WebViewDisableConsumer INSTANCE = new WebViewDisableConsumer();

    private WebViewDisableConsumer() {
    }

    @Override
    public void accept(TipsWebView tipsWebView) {
        // Only force dark changes; the progress bar and scroll-to-start are set by
        // WebViewFlagConsumer and WebViewVisibilityConsumer.
        tipsWebView.setForceDark(false);
    }
}
