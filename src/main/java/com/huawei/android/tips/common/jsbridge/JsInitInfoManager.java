/*
 * Builds and holds the single JsInitInfo that describes the app, device, config, document and
 * platform to the web page. The private constructor runs once through the lazy holder behind
 * getInstance. It fills the values fixed for the process: app version and event names, device
 * model, ROM version, theme type and device type. loadRuntimeInfo must then be called with a
 * bridge and an activity to fill the values that depend on the current window, such as
 * orientation, network type, dark mode, render area size and grid metrics; each later call
 * overwrites them. The same instance also carries a LiveData flag for mobile-data consent.
 */
package com.huawei.android.tips.common.jsbridge;

import ability.install.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.lifecycle.MutableLiveData;

import com.huawei.android.os.BuildEx;
import com.huawei.android.os.SystemPropertiesEx;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.R;
import com.huawei.android.tips.common.jsbridge.bean.AppInfo;
import com.huawei.android.tips.common.jsbridge.bean.ConfigInfo;
import com.huawei.android.tips.common.jsbridge.bean.DeviceInfo;
import com.huawei.android.tips.common.jsbridge.bean.DocumentInfo;
import com.huawei.android.tips.common.jsbridge.bean.JsInitInfo;
import com.huawei.android.tips.common.jsbridge.bean.PlatformInfo;
import com.huawei.android.tips.common.utils.AccessibilityUtils;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.common.utils.AppVersionInfo;
import com.huawei.android.tips.common.utils.DeviceUtils;
import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.common.utils.LocaleUtils;
import com.huawei.android.tips.common.utils.ThemeUtils;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.uikit.hwcolumnsystem.widget.HwColumnSystem;

import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

/**
 * jsInitInfo管理
 */
public class JsInitInfoManager {
    /**
     * Starts as false; this class only exposes it, so any update comes from callers of
     * getMobileNetSwitchLiveData.
     */
    private MutableLiveData<Boolean> hasUserAgreeMobileNet = new MutableLiveData<>(false);

    /**
     * Assigned once in the constructor and never replaced; loadRuntimeInfo only updates the parts
     * it reaches through its getters.
     */
    private JsInitInfo initInfo;

    private JsInitInfoManager() {
        AppInfo appInfo = new AppInfo();
        appInfo.setAppEvents(AppEvent.getEventList());
        appInfo.setAppVersion(AppVersionInfo.getVersionName());
        appInfo.setVersionCode(AppVersionInfo.getVersionCode());
        appInfo.setNativeSdkVersion(TipsJsBridge.NATIVE_SDK_VERSION);

        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setModel(Build.MODEL);
        deviceInfo.setScreenHeightDp(DeviceUtils.getScreenHeightDp());
        deviceInfo.setScreenWidthDp(DeviceUtils.getScreenWidthDp());
        // The first system property is preferred. If it is empty, the generic build display id is
        // read instead, and an empty string is stored if both are missing.
        String romVersion = SystemPropertiesEx.get("ro.huawei.build.display.id", "");
        if (ViewUtils.isEmptyCharSequence(romVersion)) {
            romVersion = SystemPropertiesEx.get("ro.build.display.id", "");
            Logger.error("get ro.build.display.id");
        }
        deviceInfo.setRomVersion(romVersion);

        // Defaults to INVALID. ThemeType.valueOf throws IllegalArgumentException when Build.BRAND
        // does not exactly match a constant name, case included, and the catch then keeps INVALID.
        ThemeUtils.ThemeType curThemeType = ThemeUtils.ThemeType.INVALID;
        try {
            String osBrand = AppVersionInfo.getRomVersion();
            // When the ROM version from AppVersionInfo is blank or null, the brand from
            // DeviceUtils is used for the case-insensitive comparison below.
            if (ViewUtils.isBlankOrNullString(osBrand)) {
                osBrand = DeviceUtils.getOsBrand();
            }

            if ("harmony".equalsIgnoreCase(osBrand)) {
                curThemeType = ThemeUtils.ThemeType.HUAWEI;
            } else {
                curThemeType = ThemeUtils.ThemeType.valueOf(Build.BRAND);
            }
        } catch (IllegalArgumentException e) {
            Logger.error("IllegalArgumentException");
        }

        deviceInfo.setThemeType(curThemeType.name());
        deviceInfo.setDeviceType(DeviceUtils.getDeviceType().camelName());
        deviceInfo.setEmuiSdkVersion(BuildEx.VERSION.EMUI_SDK_INT);
        // Form support is reported only when the launcher ability form is enabled and the device
        // is not a kid pad.
        deviceInfo.setEnableFa(DeviceUtils.isLauncherAbilityFormEnabled() && !DisplayUtils.isKidPad());

        // The company name is looked up only for smart products. Otherwise setCompanyFullName is
        // never called and DeviceInfo keeps its own default.
        String companyFullName = "";
        if (AppVersionInfo.isSmartProduct()) {
            // Resources are read through an English-locale context, so the string is returned in
            // English whatever the user's language.
            Context configurationContext = LocaleUtils.applyLocale(ActivityManagerHelper.getApplication(), Locale.ENGLISH);
            if (!Objects.isNull(configurationContext)) {
                Resources resources = configurationContext.getResources();
                if (!Objects.isNull(resources)) {
                    int resId = resources.getIdentifier("manufactureFullCust", "string", "androidhwext");
                    // getIdentifier returns 0 when no such resource exists, so the lookup falls
                    // back to the android package; the name stays empty if both lookups fail.
                    if (resId == 0) {
                        resId = resources.getIdentifier("manufactureFullCust", "string", "android");
                        Logger.info("get res from android");
                    }
                    if (resId != 0) {
                        companyFullName = resources.getString(resId);
                    }
                }
            }
            deviceInfo.setCompanyFullName(companyFullName);
        }

        ConfigInfo configInfo = new ConfigInfo();
        DocumentInfo documentInfo = new DocumentInfo();

        PlatformInfo platformInfo = new PlatformInfo();
        // ConfigInfo, DocumentInfo and PlatformInfo start empty here and are filled later by
        // loadRuntimeInfo or by other callers.
        initInfo = new JsInitInfo(appInfo, configInfo, deviceInfo, documentInfo, platformInfo);
    }

    /**
     * The SingleTon holder class is initialized only on the first call. JVM class initialization
     * makes this lazy and run exactly once, even under concurrent access.
     */
    public static JsInitInfoManager getInstance() {
        return SingleTon.INSTANCE;
    }

    public static PlatformInfo getPlatformInfo() {
        return getInstance().getInitInfo().getPlatformInfo();
    }

    public JsInitInfo getInitInfo() {
        return initInfo;
    }

    public MutableLiveData<Boolean> getMobileNetSwitchLiveData() {
        return hasUserAgreeMobileNet;
    }

    /**
     * 加载动态运行时Init Info
     *
     * @param jsBridge jsBridge
     * @param activity 当前Activity
     */
    public void loadRuntimeInfo(TipsJsBridge jsBridge, Activity activity) {
        // If either argument is null, every runtime field keeps its previous value.
        if (jsBridge == null || activity == null) {
            return;
        }
        // 设置platformInfo
        PlatformInfo platformInfo = initInfo.getPlatformInfo();
        platformInfo.setPortrait(DisplayUtils.isPortraitDisplay(activity));
        platformInfo.setConnectionType(NetUtils.getNetWorkType(ActivityManagerHelper.getApplication()).name());
        platformInfo.setDarkMode(TipsUtils.isDarkMode(ActivityManagerHelper.getApplication()));
        platformInfo.setTalkbackEnabled(AccessibilityUtils.isAccessibilityEnabled());
        platformInfo.setScreenExpandMode(DisplayUtils.isFoldExpanded());
        platformInfo.setFloatingWindowMode(DisplayUtils.isFloatingMode(activity));
        platformInfo.setSplitScreenMode(DisplayUtils.isActivityInMultiWindowMode(activity));
        // 是否魔法窗
        platformInfo.setMagicWindow(DisplayUtils.isMagicWindowMode(activity));

        // 获取密度
        float density = DeviceUtils.getRealScreenDensity(ActivityManagerHelper.getApplication());
        // 取正方向上的宽高
        DisplayMetrics displayMetrics;
        // Floating windows take their metrics from DeviceUtils for the activity. Otherwise the
        // real metrics of the default display are used; if WindowManager or the display is null,
        // the DisplayMetrics stays at its zero defaults.
        if (DisplayUtils.isFloatingMode(activity)) {
            displayMetrics = DeviceUtils.getDisplayMetrics(activity);
        } else {
            displayMetrics = new DisplayMetrics();
            WindowManager windowManager = activity.getSystemService(WindowManager.class);
            if (windowManager != null) {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                if (defaultDisplay != null) {
                    defaultDisplay.getRealMetrics(displayMetrics);
                }
            }
        }

        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;
        // Width and height are swapped with three XORs so that width is always the shorter side,
        // whatever the orientation. For example, 2400 by 1080 px becomes width 1080 and height
        // 2400, which at density 3.0 gives 360 by 800 dp.
        if (screenWidth > screenHeight) {
            screenWidth = screenWidth ^ screenHeight;
            screenHeight = screenWidth ^ screenHeight;
            screenWidth = screenWidth ^ screenHeight;
        }
        Rect dp = new Rect(0, 0, screenWidth, screenHeight);
        float screenDpHeight = dp.height() / density;
        float screenDpWidth = dp.width() / density;

        platformInfo.setAppRenderAreaHeightDp(screenDpHeight);
        platformInfo.setAppRenderAreaWidthDp(screenDpWidth);
        platformInfo.setScreenHeightDp(DeviceUtils.getScreenHeightDp());
        platformInfo.setScreenWidthDp(DeviceUtils.getScreenWidthDp());
        platformInfo.setFontScale(TipsUtils.getFontScale(activity));
        // 栅格信息
        Optional<HwColumnSystem> hwColumnSystemOptional = AppUtils.createColumnSystem(activity);
        hwColumnSystemOptional.ifPresent(hwColumnSystem -> {
            platformInfo.setColumnTotalCount(hwColumnSystem.getTotalColumnCount());
            platformInfo.setColumnGutter(AppUtils.pxToDp(hwColumnSystem.getGutter()));
            platformInfo.setColumnMargin(AppUtils.pxToDp(hwColumnSystem.getMargin()));
            platformInfo.setSingleColumnWidth(AppUtils.pxToDp((int)hwColumnSystem.getSingleColumnWidth()));
        });

        platformInfo.setSafetyMarginDp(DisplayUtils.getDisplaySafeInsetDp());
        // 设置configInfo
        ConfigInfo configInfo = initInfo.getConfigInfo();
        // Config values are copied again from AppConfig on each call.
        configInfo.setProductRegion(AppConfig.getConfig().getProductRegion());
        configInfo.setEmui(AppConfig.getConfig().getEmui());
        configInfo.setDocVersion(AppConfig.getConfig().getDocVersion());

        // The two warning messages are joined with an HTML line break so the page shows them on
        // separate lines.
        String networkWarning = activity.getResources().getString(R.string.mobile_data_tip_message_1) + "<br>" +
            activity.getResources().getString(R.string.mobile_data_tip_message_2);
        // getInstance() returns this same singleton, so this reaches the same DeviceInfo as
        // initInfo.getDeviceInfo().
        DeviceInfo deviceInfo = getInstance().getInitInfo().getDeviceInfo();
        deviceInfo.setNetworkWarning(networkWarning);
        // This is the real screen density used above for the dp conversion of the render area.
        deviceInfo.setDensity(density);
        deviceInfo.setSystemLang(LocaleUtils.getTargetLocale().getLanguage());
    }

    private static class SingleTon {
        private static final JsInitInfoManager INSTANCE = new JsInitInfoManager();
    }
}
