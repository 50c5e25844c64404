/*
 * Runnable that init starts through ThreadUtils.runAsync; it loads the WebView whitelist from
 * webview_whitelist.json for the given application, off the calling thread.
 */
package com.huawei.android.tips.common;

import android.app.Application;

import com.huawei.android.tips.common.widget.webview.WebViewWhiteList;

/**
 * 加载WebView白名单配置
 *
 */
public final class WebWhitelistLoader implements Runnable {
    private final Application application;

    public WebWhitelistLoader(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        WebViewWhiteList.getInstance().loadWhiteList(this.application, "webview_whitelist.json");
    }
}
