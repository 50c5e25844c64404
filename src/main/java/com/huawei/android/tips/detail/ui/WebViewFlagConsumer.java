package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.widget.webview.TipsWebView;

import java.util.function.Consumer;

/**
 * A singleton consumer implements {@link Consumer} for {@link TipsWebView}.
 * <p>
 * Set the progress bar enabled into false.
 */
public final class WebViewFlagConsumer implements Consumer<TipsWebView> {
    public static final WebViewFlagConsumer INSTANCE = new WebViewFlagConsumer();

    private WebViewFlagConsumer() {
    }

    @Override
    public void accept(TipsWebView tipsWebView) {
        // Only the progress bar is turned off; no other web view setting is changed here.
        tipsWebView.setProgressBarEnabled(false);
    }
}
