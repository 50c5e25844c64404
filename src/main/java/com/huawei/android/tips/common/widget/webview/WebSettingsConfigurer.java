/*
 * Shared consumer that prepares a WebView's WebSettings: it applies a fixed set of options, then
 * extends the user agent with the app's package name and turns off password saving. JavaScript,
 * DOM storage and the database are enabled, while file, content and geolocation access are
 * disabled and mixed content is never allowed.
 */
package com.huawei.android.tips.common.widget.webview;

import android.webkit.WebSettings;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;

import java.util.function.Consumer;

/**
 * 为WebViewSetting 添加配置
 */
public final class WebSettingsConfigurer implements Consumer<WebSettings> {
    /**
     * 实例
     */
    public static final WebSettingsConfigurer INSTANCE = new WebSettingsConfigurer();

    private WebSettingsConfigurer() {
    }

    @Override
    public void accept(WebSettings webSettings) {
        setSettings(webSettings);
        String ua = webSettings.getUserAgentString();
        // Appends a space, "hwtips_appId/" and the package name to the current agent, so
        // "Mozilla/5.0 ..." becomes "Mozilla/5.0 ... hwtips_appId/com.example.app"; the base is
        // read fresh each time, so running accept twice on one settings object adds the suffix
        // twice.
        webSettings.setUserAgentString(ViewUtils.newStringBuilder().append(ua).append(" ").append("hwtips_appId")
            .append("/").append(ActivityManagerHelper.getApplication().getPackageName()).toString());
        // Save Password 方案设置为"不保存"
        webSettings.setSavePassword(false);
    }

    private void setSettings(WebSettings webSettings) {
        webSettings.setBlockNetworkLoads(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        // Fixed at 100 percent, so page text size does not follow the system font scale.
        webSettings.setTextZoom(100);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(false);

        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);

        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setGeolocationEnabled(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setDisplayZoomControls(true);
        webSettings.setSupportMultipleWindows(false);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setNeedInitialFocus(true);
        // Under this mode an https page cannot load http resources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
}
