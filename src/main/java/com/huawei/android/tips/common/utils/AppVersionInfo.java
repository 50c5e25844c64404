/*
 * Holds this app's version code, version name and OS brand string in static fields that keep their
 * defaults (0 and null) until refreshVersionInfo fills them, so callers must run it before reading
 * the getters. It also answers region and smart-product questions from AppConfigKeys. It looks up
 * package info for any package through the application's package manager, returning an empty
 * Optional on a blank name or a failed lookup instead of throwing.
 */
package com.huawei.android.tips.common.utils;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;

import java.util.Optional;

/**
 * 程序版本信息类
 *
 */
public class AppVersionInfo {
    private static long versionCode;

    private static String versionName;
    private static String romVersion;
    /**
     * Computed once at class load and true only when the configured flag equals "1" ignoring case,
     * so the default "0" makes it false.
     */
    private static final boolean smartProduct = ViewUtils.isEqualIgnoreCase(AppConfigKeys.smartProductFlag, "1");

    public static String getAppPackageName() {
        return ActivityManagerHelper.getApplication().getPackageName();
    }

    /**
     * A blank name logs a warning and returns empty; a missing package or any other exception is
     * logged and also yields empty.
     */
    public static Optional<PackageInfo> getPackageInfo(String packageName) {
        if (ViewUtils.isBlankOrNullString(packageName)) {
            Logger.warn("getPackageInfo:null param");
            return Optional.empty();
        }
        PackageManager pm;
        try {
            pm = ActivityManagerHelper.getApplication().getPackageManager();
            return Optional.ofNullable(pm.getPackageInfo(packageName, 16384));
        } catch (PackageManager.NameNotFoundException ignore) {
            Logger.error("getPackageInfo:NameNotFoundException");
        } catch (Exception e) {
            Logger.errorWithCause("getAppInfo", e);
        }
        return Optional.empty();
    }

    /**
     * The source that search statistics name when the caller gives none: this app.
     */
    public static String getDefaultSource() {
        return getAppPackageName();
    }

    public static long getVersionCode() {
        return versionCode;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static String getRomVersion() {
        return romVersion;
    }

    public static void refreshVersionInfo() {
        // If the package lookup fails, the version code becomes -1, which sets a failed refresh
        // apart from a real code; the version name likewise falls back to an empty string on
        // failure.
        versionCode = getPackageInfo(getAppPackageName())
                .map(PackageInfo::getLongVersionCode)
                .orElse(-1L);
        String versionName;
        try {
            Application application = ActivityManagerHelper.getApplication();
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(),
                    16384);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignore) {
            Logger.error("NameNotFoundException");
            versionName = "";
        } catch (Exception e) {
            Logger.errorWithCause("getAppVersionName", e);
            versionName = "";
        }
        AppVersionInfo.versionName = versionName;

        // The ROM version slot is filled with the OS brand string from DeviceUtils.
        AppVersionInfo.romVersion = DeviceUtils.getOsBrand();
    }

    public static boolean isDomesticRegion() {
        return ViewUtils.isContentEqual(AppConfigKeys.region, "domestic");
    }

    public static boolean isOverseasRegion() {
        // 只要域不是国内区，其他都为海外区
        return !isDomesticRegion();
    }

    public static boolean isSmartProduct() {
        return smartProduct;
    }
}
