/*
 * Exposes four methods that page script can call through @JavascriptInterface: opening the system
 * manager's privacy center, saying whether the privacy entry should be shown, giving the device
 * brand in lowercase, and giving the current light or dark mode as "white" or "black". Every
 * method reads its answer fresh from the system at call time and keeps no state.
 */
package com.huawei.android.tips.common.jsbridge.module;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.huawei.android.os.BuildEx;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Locale;

/**
 * js调用(hwtips)
 */
public class HwTipsPrivacyJs {
    /**
     * needDisplay compares with >=, so an EMUI SDK level of exactly 21 already returns true.
     */
    private static final int AP_MAX_SDK_VERSION = 21;

    private static final String JS_AGRATTR_NAME = "agrattr";

    private static final String JS_CHECK_MORE_NAME = "checkMore";

    /**
     * js调用接口
     * 打开隐私中心页面
     */
    @JavascriptInterface
    public void agreementCheckMore() {
        Intent action = new Intent();
        // Naming both the component and the package limits the intent to that one activity in that
        // app.
        action.setClassName("com.huawei.systemmanager", "com.huawei.dataprivacycenter.MainActivity");
        action.setPackage("com.huawei.systemmanager");

        TipsUtils.startActivitySafely(ActivityManagerHelper.getApplication(), new SafeIntent(action));
    }

    /**
     * js调用接口
     * 判断是否需要显示
     *
     * @return 是否需要显示
     */
    @JavascriptInterface
    public boolean needDisplay() {
        return BuildEx.VERSION.EMUI_SDK_INT >= AP_MAX_SDK_VERSION;
    }

    /**
     * js调用接口
     * 获取手机品牌(小写)
     *
     * @return 手机品牌
     */
    @JavascriptInterface
    public String getClientType() {
        final String clientType = Build.BRAND;
        return TextUtils.isEmpty(clientType) ? "" : clientType.toLowerCase(Locale.ENGLISH);
    }

    /**
     * js调用接口
     * 获取后台模式
     *
     * @return 亮暗模式
     */
    @JavascriptInterface
    public String getBackgroundMode() {
        // The answer follows the application's current dark-mode state at the moment page script
        // asks.
        return TipsUtils.isDarkMode(ActivityManagerHelper.getApplication())
                ? "black" : "white";
    }

}
