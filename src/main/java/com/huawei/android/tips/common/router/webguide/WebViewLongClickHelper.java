package com.huawei.android.tips.common.router.webguide;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.router.JumpParams;
import com.huawei.android.tips.common.widget.webview.TipsWebView;

/**
 * 帮助WebView处理长按事件的工具类
 *
 */
public class WebViewLongClickHelper {
    /**
     * 升级引导页中消费WebView的长按事件
     *
     * @param params    跳转前的路由参数
     * @param webView   升级引导所在的WebView
     */
    public static void setupLongClick(JumpParams params, TipsWebView webView) {
        // A null view is ignored rather than treated as an error.
        if (webView == null) {
            return;
        }
        // The consuming listener is installed only on upgrade guide pages; other pages keep their
        // existing long-click behaviour.
        if (isUpgradeGuide(params)) {
            webView.getWebView().setLongClickable(true);
            webView.getWebView().setOnLongClickListener(ConsumeLongClickListener.INSTANCE);
        }
    }

    /**
     * 判断是否是升级引导
     *
     * @param params 路由params
     * @return 是否是升级引导页
     */
    public static boolean isUpgradeGuide(JumpParams params) {
        // Null params are never an upgrade guide; otherwise either the caller package or the
        // "opera" param is enough to match.
        return params != null &&
            (ViewUtils.isContentEqual(params.getCaller(), "com.huawei.android.hwupgradeguide") ||
            ViewUtils.isContentEqual(params.getString("opera"), "update_guide"));
    }
}
