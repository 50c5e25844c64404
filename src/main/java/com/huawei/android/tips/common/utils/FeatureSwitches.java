/*
 * Singleton that turns the string flags from AppConfigKeys into booleans once, at class load, and
 * answers feature queries from them. Most switches are fixed for the life of the process. The JAD
 * and user-comment switches also check the SDK level, the configured product name, the region or
 * the current locale on every call.
 */
package com.huawei.android.tips.common.utils;

import android.os.Build;

import com.huawei.android.tips.base.utils.ViewUtils;

/**
 * 功能开关类
 *
 */
public class FeatureSwitches {
    private static final FeatureSwitches INSTANCE = new FeatureSwitches();
    /**
     * Each flag is on only when its configured string equals "1" ignoring case; any other value,
     * such as "0", turns the feature off.
     */
    private static final boolean haOperaReportEnabled = ViewUtils.isEqualIgnoreCase(AppConfigKeys.haOperaReportFlag,
            "1");
    private static final boolean userCommentEnabled = ViewUtils.isEqualIgnoreCase(AppConfigKeys.userCommentFlag, "1");
    private static final boolean showPrivacyEnabled = ViewUtils.isEqualIgnoreCase(AppConfigKeys.showPrivacyFlag, "1");
    private static final boolean openSrcOnHomeEnabled = ViewUtils.isEqualIgnoreCase(AppConfigKeys.openSrcOnHomeFlag,
            "1");
    private static final boolean updateApkEnabled = ViewUtils.isEqualIgnoreCase(AppConfigKeys.updateApkFlag, "1");
    private static final boolean iotDeviceEnabled = ViewUtils.isEqualIgnoreCase(AppConfigKeys.iotDeviceFlag, "1");

    private FeatureSwitches() {
    }

    public static FeatureSwitches getInstance() {
        return INSTANCE;
    }

    /**
     * IOT开关
     *
     * @return 是否支持iot
     */
    public boolean isIotDeviceEnabled() {
        return iotDeviceEnabled;
    }

    /**
     * HA开关
     *
     * @return 是否支持HA
     */
    public boolean isHaOperaReportEnabled() {
        return haOperaReportEnabled;
    }

    /**
     * jad 开关，SDK高于Q时开关一直打开
     *
     * @return jad可用
     */
    public boolean isJadEnabled() {
        // Above Q this is always true. On Q and below it depends on the product name, upper-cased,
        // starting with "TIPS_JAD_", so "tips_jad_x" passes.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
                || ViewUtils.startsWith(
                        ViewUtils.toUpperCaseSafe(AppConfig.getConfig().getTipsProduct()), "TIPS_JAD_");
    }

    /**
     * 首页开源许可开关
     *
     * @return 开关响应
     */
    public boolean isOpenSrcOnHomeEnabled() {
        return openSrcOnHomeEnabled;
    }

    /**
     * 更新apk的开关
     *
     * @return 开关响应
     */
    public boolean isUpdateApkEnabled() {
        return updateApkEnabled;
    }

    /**
     * 显示隐私的开关
     *
     * @return 开关响应
     */
    public boolean isShowPrivacyEnabled() {
        return showPrivacyEnabled;
    }

    /**
     * 用户评论的开关
     *
     * @return 开关响应
     */
    public boolean isUserCommentAllowed() {
        // Comments are allowed only when the flag is on, the region is domestic and the locale is
        // zh-CN, all at once.
        return userCommentEnabled && !AppVersionInfo.isOverseasRegion() && LocaleUtils.isZhCn();
    }
}
