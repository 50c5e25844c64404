/*
 * Static helpers that answer device questions from display metrics, the configuration, system
 * properties, system resources and the package manager. The display helpers take a Context and
 * return zeroed DisplayMetrics when it or its WindowManager is null; getScreenType compares the
 * usable and real metrics from the two getters. The dp and brand helpers use the application from
 * ActivityManagerHelper instead of a passed Context. isSetupWizardPending combines a global
 * setting with package queries made through hasHomeActivity.
 */
package com.huawei.android.tips.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.huawei.android.os.SystemPropertiesEx;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.jsbridge.DeviceType;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * DeviceUtils
 *
 */
public class DeviceUtils {
    public static final int ZERO = 0;

    static {
        SystemPropertiesEx.getBoolean("hw_sc.product.useBrandCust", false);
        SystemPropertiesEx.getInt("hw_mc.hiview.mode", -1);
    }

    /**
     * Checks run in order and the first match wins. A kid pad that is also a tablet reports
     * KIDPAD, and a foldable counts as FOLDABLE_PHONE only when it is not a tablet.
     */
    public static DeviceType getDeviceType() {
        if (DisplayUtils.isKidPad()) {
            return DeviceType.KIDPAD;
        }
        if (DisplayUtils.isTablet()) {
            return DeviceType.TABLET;
        }
        if (DisplayUtils.isFoldable()) {
            return DeviceType.FOLDABLE_PHONE;
        }
        return DeviceType.SMART_PHONE;
    }

    /**
     * getDisplayMetrics
     *
     * @param context context
     * @return DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // getMetrics gives the area available to the app. It can be smaller than the real metrics
        // when system decoration takes space, and getScreenType relies on that difference.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Objects.isNull(context)) {
            return displayMetrics;
        }

        WindowManager wm = context.getSystemService(WindowManager.class);
        if (wm == null) {
            return displayMetrics;
        }

        Display defaultDisplay = wm.getDefaultDisplay();
        defaultDisplay.getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * getRealDisplayMetrics
     *
     * @param context context
     * @return DisplayMetrics
     */
    public static DisplayMetrics getRealDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (context == null) {
            return displayMetrics;
        }

        WindowManager wm = context.getSystemService(WindowManager.class);
        if (wm == null) {
            return displayMetrics;
        }

        Display defaultDisplay = wm.getDefaultDisplay();
        defaultDisplay.getRealMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Density of the whole default display (real metrics, system decoration included).
     */
    public static float getRealScreenDensity(Context context) {
        return getRealDisplayMetrics(context).density;
    }

    /**
     * Screen height of the application's current configuration, in dp.
     */
    public static float getScreenHeightDp() {
        // Configuration stores whole dp as an int, which is widened to float here.
        return ActivityManagerHelper.getApplication().getResources().getConfiguration().screenHeightDp;
    }

    /**
     * Screen width of the application's current configuration, in dp.
     */
    public static float getScreenWidthDp() {
        return ActivityManagerHelper.getApplication().getResources().getConfiguration().screenWidthDp;
    }

    /**
     * Gives 2 when usable and real sizes match, 0 when the real height is larger, and 1 when only
     * the real width is larger. For example, real 1080x2340 and usable 1080x2200 give 0. With a
     * null context both metrics are zero, so the result is 2.
     */
    public static int getScreenType(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        DisplayMetrics realDM = getRealDisplayMetrics(context);
        int screenType = 2;
        if (realDM.heightPixels > dm.heightPixels) {
            screenType = 0;
        } else if (realDM.widthPixels > dm.widthPixels) {
            screenType = 1;
        }
        return screenType;
    }

    public static String getOsBrand() {
        try {
            // getIdentifier returns 0 for an unknown name, and getString(0) then throws
            // NotFoundException, which gives "". Any other exception also gives "".
            int resId = Resources.getSystem().getIdentifier("config_os_brand", "string", "android");
            Context context = ActivityManagerHelper.getApplication();
            return context.getString(resId);
        } catch (Resources.NotFoundException peNotFoundException) {
            Logger.errorWithCause("NotFoundException", peNotFoundException);
            return "";
        } catch (Exception exception) {
            Logger.errorWithCause("getOsBrand", exception);
            return "";
        }
    }

    public static String getCountryCode() {
        // Empty string when the property is not set.
        return SystemPropertiesEx.get("ro.hw.country", "");
    }

    public static boolean isLauncherAbilityFormEnabled() {
        // Defaults to enabled when the property is missing.
        return SystemPropertiesEx.getBoolean("hw_mc.launcher.ability_form_enable", true);
    }

    public static boolean isChinaRegion() {
        // Compared with "CN" ignoring case, so an unset property gives false.
        String targetRegion = SystemPropertiesEx.get("ro.product.locale.region", "");
        return ViewUtils.isEqualIgnoreCase(Locale.CHINA.getCountry(), targetRegion);
    }

    /**
     * isSetupWizardPending
     *
     * @param context context
     * @return boolean
     */
    public static boolean isSetupWizardPending(Context context) {
        // An unprovisioned device counts as pending first. Otherwise the three guide packages are
        // checked in order, and the first one with a home activity makes the result true.
        boolean isDeviceProvsioned = Settings.Global.getInt(context.getContentResolver(), "device_provisioned", 0) == 1;
        if (!isDeviceProvsioned) {
            Logger.info("isDeviceProvsioned is false!");
            return true;
        }
        if (hasHomeActivity(context, "com.huawei.hwstartupguide")) {
            Logger.info("startupguide is isSetupWizardEnabled!");
            return true;
        }
        if (hasHomeActivity(context, "com.huawei.android.hwupgradeguide")) {
            Logger.info("upgradeGuide is isSetupWizardEnabled!");
            return true;
        }
        if (hasHomeActivity(context, "com.google.android.setupwizard")) {
            Logger.info("android.setupwizard is isSetupWizardEnabled!");
            return true;
        }
        return false;
    }

    private static boolean hasHomeActivity(Context context, String wizardPkg) {
        // Asks whether the given package has an activity that resolves MAIN with HOME and DEFAULT.
        // A null or empty result means it does not.
        Intent homeIntent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME").addCategory("android.intent.category.DEFAULT").setPackage(wizardPkg);
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            Logger.warn("packageManager is null");
            return false;
        }
        List<ResolveInfo> wizardList = pm.queryIntentActivities(homeIntent, 0);
        return wizardList != null && wizardList.size() > 0;
    }
}
