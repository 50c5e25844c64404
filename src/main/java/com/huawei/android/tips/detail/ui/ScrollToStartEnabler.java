/*
 * Shared stateless Consumer that casts its argument to TipsWebView and turns on scroll-to-start,
 * so it expects to be given a TipsWebView.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.widget.webview.TipsWebView;

import java.util.function.Consumer;

/**
 * Enables scroll-to-start on the web view.
 */
public final class ScrollToStartEnabler implements Consumer {
    public static final ScrollToStartEnabler INSTANCE = new ScrollToStartEnabler();

    private ScrollToStartEnabler() {
    }

    /**
     * The Consumer is raw, so the argument arrives as Object and is cast here.
     */
    @Override
    public final void accept(Object obj) {
        ((TipsWebView) obj).setScrollToStartEnabled(true);
    }
}
