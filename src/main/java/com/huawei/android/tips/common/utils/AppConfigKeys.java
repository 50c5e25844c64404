/*
 * Loads the app's configuration values from the tips properties once, when the class is first
 * used, and exposes them as public constants. Plain properties hold whatever getTipsProperty
 * returns for their key. The feature flags use getTipsPropertyOrDefault, so a missing key falls
 * back to a fixed string.
 */
package com.huawei.android.tips.common.utils;

/**
 * app配置映射键工具类
 *
 */
public class AppConfigKeys {
    /**
     * Static fields initialize in textual order, so these two are read before the static block
     * below runs.
     */
    public static final String spName = PropertyUtils.getTipsProperty("APP_SP_NAME");
    public static final String permanentSpName = PropertyUtils.getTipsProperty("APP_SP_NAME_PERMANENT");

    /**
     * AppVersionInfo treats only the exact value "domestic" as the domestic region and counts any
     * other value as overseas.
     */
    public static final String region;

    public static final String grsServiceHianalytics;
    public static final String hianalyticsUrl;

    public static final String checkUpdateTimeInterval;

    public static final String haOperaReportFlag;
    public static final String userCommentFlag;
    public static final String showPrivacyFlag;
    public static final String openSrcOnHomeFlag;
    public static final String updateApkFlag;
    public static final String iotDeviceFlag;
    public static final String smartProductFlag;

    static {
        String key = "FUNC_ENABLE_HA_OPERA_REPORT";

        PropertyUtils.getTipsProperty("ENV");
        region = PropertyUtils.getTipsProperty("APP_REGION");
        PropertyUtils.getTipsProperty("PLATFORM_DOMESTIC_URL");
        PropertyUtils.getTipsProperty("PLATFORM_OVERSEA_URL");
        PropertyUtils.getTipsProperty("ROM_VERSION_SUFFIX");
        PropertyUtils.getTipsProperty("GRS_APP_NAME");
        PropertyUtils.getTipsProperty("GRS_SERVICE_PLATFORM_API");
        PropertyUtils.getTipsProperty("GRS_KEY_TIPS_PLATFORM_API_URL");
        PropertyUtils.getTipsProperty("GRS_KEY_RES_URL");
        PropertyUtils.getTipsProperty("GRS_KEY_CDN_URL");
        grsServiceHianalytics = PropertyUtils.getTipsProperty("GRS_SERVICE_HIANALYTICS");
        hianalyticsUrl = PropertyUtils.getTipsProperty("GRS_KEY_HIANALYTICS_URL");
        PropertyUtils.getTipsProperty("NOTICE_LICENCE_PATH");

        checkUpdateTimeInterval = PropertyUtils.getTipsProperty("CHECK_UPDATE_TIME_INTERVAL");

        // Every feature flag defaults to "1" (enabled) when absent, except the smart-product flag,
        // which defaults to "0"; FeatureSwitches and AppVersionInfo compare these strings against
        // "1" ignoring case.
        haOperaReportFlag = PropertyUtils.getTipsPropertyOrDefault(key, "1");
        userCommentFlag = PropertyUtils.getTipsPropertyOrDefault("FUNC_ENABLE_USER_COMMENT", "1");
        showPrivacyFlag = PropertyUtils.getTipsPropertyOrDefault("FUNC_ENABLE_SHOW_PRIVACY", "1");
        openSrcOnHomeFlag = PropertyUtils.getTipsPropertyOrDefault("FUNC_ENABLE_SHOW_OPEN_SRC_ON_HOME", "1");
        updateApkFlag = PropertyUtils.getTipsPropertyOrDefault("FUNC_ENABLE_UPDATE_APK", "1");
        iotDeviceFlag = PropertyUtils.getTipsPropertyOrDefault("FUNC_ENABLE_IOT_DEVICE", "1");
        smartProductFlag = PropertyUtils.getTipsPropertyOrDefault("IS_SMART_PRODUCT_APP", "0");
    }
}
