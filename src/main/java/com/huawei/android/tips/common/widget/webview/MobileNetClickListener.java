/*
 * Click handler that hides the web view's custom view container and switches on mobile-network
 * use.
 */
package com.huawei.android.tips.common.widget.webview;

import android.view.View;

import com.huawei.android.tips.common.jsbridge.JsInitInfoManager;

/**
 * 按钮单击监听
 */
public final class MobileNetClickListener implements android.view.View.OnClickListener {
    public final TipsWebView webView;

    public void onClick(final View view) {
        webView.setCustomViewContainerVisible(false);
        // The flag is set before the post, so observers woken by the posted TRUE already see
        // mobile data allowed.
        JsInitInfoManager.getPlatformInfo().setAllowMobileNet(true);
        JsInitInfoManager.getInstance().getMobileNetSwitchLiveData().postValue(Boolean.TRUE);
    }

    public MobileNetClickListener(final TipsWebView tipsWebView) {
        this.webView = tipsWebView;
    }
}
