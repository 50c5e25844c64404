/*
 * Runnable that, when the TipsWebView's context is a BaseActivity, passes that activity to the
 * view's exitFullScreen; otherwise, including a null context, it does nothing.
 */
package com.huawei.android.tips.common.widget.webview;

import java.util.Optional;

/**
 * 对控件所属的BaseActivity执行退出全屏
 */
public final class WebViewActivityAttacher implements Runnable {
    private final TipsWebView webView;

    public WebViewActivityAttacher(TipsWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        Optional.ofNullable(webView.getContext()).filter(IsBaseActivityContext.INSTANCE)
            .map(BaseActivityContextCaster.INSTANCE).ifPresent(webView::exitFullScreen);
    }
}
