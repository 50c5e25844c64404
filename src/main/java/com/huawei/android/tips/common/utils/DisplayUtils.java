package com.huawei.android.tips.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.android.app.ActivityManagerEx;
import com.huawei.android.app.PackageManagerEx;
import com.huawei.android.fsm.HwFoldScreenManagerEx;
import com.huawei.android.magicwin.HwMagicWindowManagerEx;
import com.huawei.android.os.SystemPropertiesEx;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.ui.ScreenRotation;
import com.huawei.android.util.HwNotchSizeUtil;
import com.huawei.android.view.WindowManagerEx;
import com.huawei.uikit.hwcolumnsystem.widget.HwDisplaySizeUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * display related constants and utilities
 */
public class DisplayUtils {
    /**
     * DefaultValue
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Stays false unless the fold-screen class exists and reports the device as foldable.
     */
    private static boolean foldable;

    static {
        // The class is probed by name first, so devices without it log an error and keep foldable
        // false instead of failing class initialization.
        try {
            Class.forName("com.huawei.android.fsm.HwFoldScreenManagerEx");
            foldable = HwFoldScreenManagerEx.isFoldable();
        } catch (ClassNotFoundException classNotFoundException) {
            Logger.error("fold screen class not found");
        }
    }

    /**
     * whether the display rotation is 0 or 180 degrees
     *
     * @param context Context
     * @return is portrait
     */
    public static boolean isPortraitDisplay(Context context) {
        if (context == null) {
            return false;
        }
        int rotation = getDefaultDisplayRotation(context);
        return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180;
    }

    /**
     * setDisplaySideModeAndCutout, set display side mode and always use the cutout area
     *
     * @param activity Activity
     */
    public static void setDisplaySideModeAndCutout(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        try {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            WindowManagerEx.LayoutParamsEx layoutParamsEx = new WindowManagerEx.LayoutParamsEx(layoutParams);
            // Invoked reflectively. Any failure here is logged and also skips
            // setDisplayCutoutModeAlways on the next line.
            Method setDisplaySideModeMethod = Class.forName("com.huawei.android.view.WindowManagerEx$LayoutParamsEx")
                .getDeclaredMethod("setDisplaySideMode", int.class);
            int hwFullDisplayMode = 1;
            setDisplaySideModeMethod.invoke(layoutParamsEx, hwFullDisplayMode);
            WindowManagerEx.LayoutParamsEx.setDisplayCutoutModeAlways(layoutParams);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
            | InvocationTargetException reflectException) {
            Logger.errorFormat("Occur {} in setDisplaySideMode", reflectException.getClass().getSimpleName());
        } catch (Exception e) {
            Logger.error("Occur Exception in setDisplaySideMode");
        }
    }

    /**
     * get navigation bar height, should determine it has navigation bar
     *
     * @param context Context
     * @return height of navigation bar
     */
    public static int getNavigationBarInset(Context context) {
        if (context == null) {
            return 0;
        }
        // Returns 0 for a null context, a hidden bar, multi-window, floating or magic-window mode,
        // or a landscape tablet of screen type 1.
        if (!DisplayUtils.isNavigationBarShown(context)) {
            return 0;
        }
        if (isActivityInMultiWindowMode(context) || isFloatingMode(context) || isMagicWindowMode(context)) {
            return 0;
        }

        int navigationBarHeight = getNavigationBarHeight(context);
        if (isPortraitDisplay(context)) {
            return getNavigationBarHeight(context);
        }

        // tablet with screen type 1 has no navigation bar inset
        if (isTablet() && DeviceUtils.getScreenType(context) == 1) {
            return 0;
        }
        return navigationBarHeight;
    }

    /**
     * get rotation of display_0
     *
     * @param context Context
     * @return rotation
     */
    public static int getDefaultDisplayRotation(Context context) {
        if (context != null) {
            WindowManager windowMgr = context.getSystemService(WindowManager.class);
            if (windowMgr != null) {
                // Reads the default display, which may differ from the display the context's
                // window is on.
                return windowMgr.getDefaultDisplay().getRotation();
            }
        }
        return Surface.ROTATION_0;
    }

    /**
     * get navigation bar height, should determine it has navigation bar
     *
     * @param context Context context
     * @return height
     */
    public static int getNavigationBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        // Only whether config_showNavigationBar exists is checked, not its value.
        // isNavigationBarShown covers visibility.
        int identifier = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (identifier != 0) {
            int resID = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            return context.getResources().getDimensionPixelSize(resID);
        }
        return 0;
    }

    /**
     * get notch height, status bar height when the notch is displayed and not in multi window, else 0
     *
     * @param context Context
     * @return height
     */
    public static int getNotchStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        if (!DisplayUtils.isNotchDisplayed(context)) {
            return 0;
        }
        if (isActivityInMultiWindowMode(context)) {
            return 0;
        }
        // A displayed notch outside multi-window makes this equal the status bar height.
        return getStatusBarHeight();
    }

    /**
     * get inset of main screen left
     *
     * @return displaySafeInsetLeft
     */
    public static int getDisplaySafeInsetLeft() {
        // Non-zero only in portrait with no free-form window visible.
        if (!isPortraitDisplay(ActivityManagerHelper.getApplication())) {
            return 0;
        }

        // free form window visible, no safe inset
        if (ActivityManagerEx.isFreeFormVisible()) {
            return 0;
        }
        return HwDisplaySizeUtil.getDisplaySafeInsets().left;
    }

    /**
     * get inset of main screen left in dp
     *
     * @return displaySafeInsetLeft
     */
    public static float getDisplaySafeInsetDp() {
        if (!isPortraitDisplay(ActivityManagerHelper.getApplication())) {
            return 0.0F;
        }
        Application application = ActivityManagerHelper.getApplication();
        float density = application == null ? 0.0F : DeviceUtils.getRealDisplayMetrics(application).density;
        // Truncating to int means any density below 1.0 also returns 0, which also prevents
        // division by zero. Example: a 120 px inset at density 3.0 is 40 dp.
        if ((int) density == 0) {
            return 0.0F;
        }
        return getDisplaySafeInsetLeft() / density;
    }

    /**
     * Returns the size of the current display.
     *
     * @param context the context
     * @return screenHeight
     */
    public static int getScreenHeight(Context context) {
        return DeviceUtils.getDisplayMetrics(context).heightPixels;
    }

    /**
     * Returns the size of the current display.
     *
     * @param context the context
     * @return screenWidth
     */
    public static int getScreenWidth(Context context) {
        return DeviceUtils.getDisplayMetrics(context).widthPixels;
    }

    /**
     * get the status bar height
     *
     * @return height
     */
    public static int getStatusBarHeight() {
        // Models whose name contains "MRX" get a fixed height, and the resource lookup is skipped.
        if (ViewUtils.containsString(Build.MODEL, "MRX")) {
            return 79;
        }
        int statusBarHeight = 0;
        Context context = ActivityManagerHelper.getApplication();
        if (context == null) {
            return 0;
        }
        String heightRes = "status_bar_height";
        int identifier = context.getResources().getIdentifier(heightRes, "dimen", "android");
        // A missing resource gives 0.
        if (identifier > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(identifier);
        }
        return statusBarHeight;
    }

    /**
     * is in fold expand mode
     *
     * @return boolean
     */
    public static boolean isFoldExpanded() {
        // Short-circuits when foldable is false, so HwFoldScreenManagerEx is never called on
        // devices that lack it.
        return foldable && HwFoldScreenManagerEx.getDisplayMode() == 1;
    }

    /**
     * is in single window
     *
     * @param context the context
     * @return boolean
     */
    public static boolean isFoldExpandedSingleWindow(Context context) {
        if (!isFoldExpanded()) {
            return false;
        }
        // Multi-window state needs an Activity, so any other context gives false.
        if (!(context instanceof Activity)) {
            return false;
        }
        return !((Activity)context).isInMultiWindowMode();
    }

    /**
     * is floating mode
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isFloatingMode(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }

        // Any reflection failure, including a missing method, returns false.
        try {
            Class<?> className = Class.forName("com.huawei.android.app.ActivityManagerEx");
            Method method = className.getMethod("getActivityWindowMode", Activity.class);
            int windowingMode = ViewUtils.toInt(method.invoke(className, context));
            return windowingMode == 102;
        } catch (ClassNotFoundException | IllegalAccessException
            | IllegalArgumentException | InvocationTargetException reflectException) {
            Logger.errorWithCause("Occur ClassNotFoundException in isFloatingMode", reflectException);
        } catch (Exception e) {
            Logger.errorWithCause("Occur Exception in isFloatingMode", e);
        }
        return false;
    }

    /**
     * is foldable
     *
     * @return boolean
     */
    public static boolean isFoldable() {
        return foldable;
    }

    /**
     * is in magic window mode
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isMagicWindowMode(Context context) {
        if (context == null) {
            return false;
        }

        // magic window:"hwMultiwindow-magic" or "hw-magic-windows"
        String configuration = context.getResources().getConfiguration().toString();
        return configuration.contains("hwMultiwindow-magic") || configuration.contains("hw-magic-windows");
    }

    /**
     * is in multi window
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isActivityInMultiWindowMode(Context context) {
        // A non-Activity context is never treated as multi-window.
        return context instanceof Activity && ((Activity) context).isInMultiWindowMode();
    }

    /**
     * is device kidpad
     *
     * @return boolean
     */
    public static boolean isKidPad() {
        try {
            // Any failure, including the method being absent, returns false.
            return PackageManagerEx.hasHwSystemFeature("com.huawei.software.features.kidpad");
        } catch (NoSuchMethodError e) {
            Logger.errorWithCause("NoSuchMethodError", e);
        } catch (Exception e) {
            Logger.errorWithCause("isKidPad", e);
        }
        return false;
    }

    /**
     * check whether magic win is enable
     *
     * @return boolean
     */
    public static boolean isMagicWindowEnabled() {
        try {
            // Any failure, including the class being absent, returns false.
            return HwMagicWindowManagerEx.getHwMagicWinEnabled(AppVersionInfo.getAppPackageName());
        } catch (NoClassDefFoundError e) {
            Logger.errorWithCause("NoClassDefFoundError occur", e);
        } catch (RemoteException ex) {
            Logger.errorWithCause("RemoteException occur", ex);
        } catch (Exception ex) {
            Logger.errorWithCause("Exception occur", ex);
        }
        return false;
    }

    /**
     * is Normal Phone, neither tablet nor foldable
     *
     * @return boolean
     */
    public static boolean isNormalPhone() {
        return !isTablet() && !foldable;
    }

    /**
     * is navigation Bar Shown
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isNavigationBarShownOrNull(Context context) {
        if (context == null) {
            return false;
        }
        // A missing setting reads as 0, which counts as shown.
        return Settings.Global.getInt(context.getContentResolver(), "navigationbar_is_min", 0) == 0;
    }

    /**
     * is navigation Bar Shown
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isNavigationBarShown(Context context) {
        return context != null
            && Settings.Global.getInt(context.getContentResolver(), "navigationbar_is_min", 0) == 0;
    }

    /**
     * is notch displayed
     *
     * @param context Context context
     * @return whether show notch
     */
    public static boolean isNotchDisplayed(Context context) {
        if (context == null) {
            return false;
        }
        // Requires a notch in hardware and display_notch_status equal to 0 or missing.
        return HwNotchSizeUtil.hasNotchInScreen()
            && Settings.Secure.getInt(context.getContentResolver(), "display_notch_status", 0) == 0;
    }

    /**
     * 平板设备判断
     *
     * @return tablet or not
     */
    public static boolean isTablet() {
        // Must match "tablet" exactly. A missing property never matches.
        return "tablet".equals(SystemPropertiesEx.get("ro.build.characteristics", ""));
    }

    /**
     * 是否为横屏
     *
     * @param activity Activity
     * @return is activity landscape
     */
    public static boolean isLandscapeWindow(Activity activity) {
        // False whenever the window is not full-window on a tablet. The same holds for
        // isLandscapeActivity and isPortraitActivity, so on phones all three return false.
        return isTabletFullWindow(activity) && !ScreenRotation.currentWindowRotation(activity).isPortrait();
    }

    /**
     * 是否为横屏
     *
     * @param context Context
     * @return is context landscape
     */
    public static boolean isLandscapeActivity(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return isTabletFullWindow(activity) && !ScreenRotation.currentWindowRotation(activity).isPortrait();
        }
        return false;
    }

    /**
     * Full window means a tablet that is in neither magic-window nor multi-window mode.
     */
    private static boolean isTabletFullWindow(Activity activity) {
        if (activity == null) {
            return false;
        }

        // not tablet
        if (!isTablet()) {
            return false;
        }
        if (isMagicWindowMode(activity)) {
            return false;
        }

        // split-screen mode
        if (activity.isInMultiWindowMode()) {
            return false;
        }
        return true;
    }

    /**
     * 是否为竖屏
     *
     * @param context Context
     * @return is activity portrait ?
     */
    public static boolean isPortraitActivity(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return isTabletFullWindow(activity) && ScreenRotation.currentWindowRotation(activity).isPortrait();
        }
        return false;
    }
}
