/*
 * Shared consumer that detaches a WebView from its parent, when that parent passes
 * ViewGroupPredicate, then clears its child views and destroys it.
 */
package com.huawei.android.tips.common.widget.webview;

import android.webkit.WebView;

import java.util.Optional;
import java.util.function.Consumer;

/**
 * 从父布局移除并销毁WebView
 */
public final class WebViewDestroyer implements Consumer<WebView> {
    /**
     * 实例
     */
    public static final WebViewDestroyer INSTANCE = new WebViewDestroyer();

    private WebViewDestroyer() {
    }

    @Override
    public void accept(WebView webView) {
        Optional.ofNullable(webView.getParent()).filter(ViewGroupPredicate.INSTANCE)
            .map(ViewGroupCaster.INSTANCE).ifPresent(new ViewRemover(webView));

        // The WebView is taken out of the view hierarchy before destroy, as WebView requires.
        webView.removeAllViews();
        webView.destroy();
    }
}
