/*
 * Consumer that registers the given TipsWebView's handleFullScreenAction as a user action callback
 * on a TipsJsBridge; each accept call passes a new method reference.
 */
package com.huawei.android.tips.common.widget.webview;

import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

import java.util.function.Consumer;

/**
 * 绑定用户操作回调
 */
public final class UserActionCallbackBinder implements Consumer<TipsJsBridge> {
    private final TipsWebView webView;

    public UserActionCallbackBinder(TipsWebView webView) {
        this.webView = webView;
    }

    @Override
    public void accept(TipsJsBridge tipsJsBridge) {
        tipsJsBridge.addUserActionCallback(webView::handleFullScreenAction);
    }
}
