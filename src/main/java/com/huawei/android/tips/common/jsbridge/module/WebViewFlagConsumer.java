/*
 * Singleton that makes a TipsWebView's custom view container visible; handleCellular in
 * MobileTipsModule applies it, and handleWlan hides the container again.
 */
package com.huawei.android.tips.common.jsbridge.module;

import com.huawei.android.tips.common.widget.webview.TipsWebView;

/**
 * 显示WebView的自定义视图容器
 */
public final class WebViewFlagConsumer implements java.util.function.Consumer {

    public static final WebViewFlagConsumer INSTANCE = new WebViewFlagConsumer();

    private WebViewFlagConsumer() {
    }

    @Override
    public void accept(Object tipsWebView) {
        ((TipsWebView) tipsWebView).setCustomViewContainerVisible(true);
    }
}
