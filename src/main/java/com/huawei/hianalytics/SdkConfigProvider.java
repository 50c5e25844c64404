/*
 * Implements SdkConfig for one tag, answering per-type queries from the TagConfig that
 * AppUtils.getAnalyticsConfigItem returns and the AppConfigRecord held by ConfigCenter. When a
 * config is missing, each query falls back to a fixed default. getSystemInfo gathers device and
 * app details and caches the EMUI version, screen size and MCC/MNC in the shared DeviceInfo2, so
 * later calls skip the lookups. Device identifiers are left to a DeviceInfoProcessor built for the
 * same tag.
 */
package com.huawei.hianalytics;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;

import ability.install.AppUtils;
import com.huawei.hianalytics.framework.config.DeviceInfoEncoder;
import com.huawei.hianalytics.framework.config.EventSettings;
import com.huawei.hianalytics.framework.config.SdkConfig;
import com.huawei.hianalytics.internal.callback.ResultCallback;
import com.huawei.hianalytics.util.log.HiLog;
import com.huawei.hianalytics.util.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SdkConfigProvider implements SdkConfig {

    public String tag;
    /**
     * Refers to the DeviceInfo2 that ConfigCenter held at construction, so values cached through
     * it are seen by every reader of sdkConfig.
     */
    public DeviceInfo2 config;

    public SdkConfigProvider(String tag) {
        this.tag = tag;
        this.config = ConfigCenter.getInstance().sdkConfig;
    }

    @Override
    public ResultCallback getCallback(String type) {
        return null;
    }

    @Override
    public UrlTemplates getReportPolicy() {
        return new UrlTemplates();
    }

    @Override
    public EventSettings createEventSettings(String type, JSONObject json) {
        return new HeaderCollector(json);
    }

    @Override
    public ConfigStore getConfigStore() {
        return ConfigStore.getInstance();
    }

    @Override
    public boolean isReportEnabled(String type) {
        TagConfig tagConfig = AppUtils.getAnalyticsConfigItem(this.tag, type);
        // With no config for the type, reporting defaults to on.
        return tagConfig != null ? tagConfig.enabled : true;
    }

    @Override
    public String getAppKey() {
        AppConfigRecord appConfig = ConfigCenter.getInstance().getAppConfig(this.tag);
        // App key precedence: the app config's appKey, then config.appKey, then defaultAppKey. For
        // example, an empty app-config key and an empty config.appKey yield defaultAppKey.
        String appKey = appConfig != null ? appConfig.appKey : "";
        if (!TextUtils.isEmpty(appKey)) {
            return appKey;
        }
        DeviceInfo2 deviceInfo2 = this.config;
        return TextUtils.isEmpty(deviceInfo2.appKey) ? deviceInfo2.defaultAppKey : deviceInfo2.appKey;
    }

    @Override
    public String[] getUrls(String type) {
        // Always a one-element array holding the configured server URL, or "" when there is no
        // config.
        String[] urls = new String[1];
        TagConfig tagConfig = AppUtils.getAnalyticsConfigItem(this.tag, type);
        urls[0] = tagConfig != null ? tagConfig.serverUrl : "";
        return urls;
    }

    @Override
    public boolean isPersistEnabled(String type) {
        TagConfig tagConfig = AppUtils.getAnalyticsConfigItem(this.tag, type);
        // With no config for the type, persistence defaults to off.
        return tagConfig != null ? tagConfig.cacheEnabled : false;
    }

    @Override
    public SystemInfo getSystemInfo(String type, String appId) {
        SystemInfo systemInfo = new SystemInfo();
        String emuiVersion = this.config.emuiVersion;
        if (TextUtils.isEmpty(emuiVersion)) {
            emuiVersion = DeviceUtil.getEmuiVersion();
            this.config.emuiVersion = emuiVersion;
        }
        DeviceInfo2 deviceInfo2 = this.config;
        int screenHeight = deviceInfo2.screenHeight;
        int screenWidth = deviceInfo2.screenWidth;
        // A zero width or height counts as unset. Both dimensions are then read from the display
        // metrics and cached together.
        if (screenWidth == 0 || screenHeight == 0) {
            DisplayMetrics displayMetrics = deviceInfo2.context.getResources().getDisplayMetrics();
            screenHeight = displayMetrics.heightPixels;
            screenWidth = displayMetrics.widthPixels;
            DeviceInfo2 currentInfo = this.config;
            currentInfo.screenHeight = screenHeight;
            currentInfo.screenWidth = screenWidth;
        }
        ContextHolder instance = ContextHolder.getInstance();
        AppConfigRecord appConfig = ConfigCenter.getInstance().getAppConfig(this.tag);
        TagConfig tagConfig;
        boolean simInfoEnabled;
        // SIM details are collected only when the app config has a tag config for this type with
        // simInfoEnabled set.
        if (appConfig != null && (tagConfig = appConfig.getTagConfig(type)) != null) {
            simInfoEnabled = tagConfig.simInfoEnabled;
        } else {
            simInfoEnabled = false;
        }
        Pair pair;
        if (simInfoEnabled) {
            String mcc = ConfigCenter.getInstance().sdkConfig.mcc;
            String mnc = ConfigCenter.getInstance().sdkConfig.mnc;
            // The cached pair is used only when both parts are non-empty.
            if (!TextUtils.isEmpty(mcc) && !TextUtils.isEmpty(mnc)) {
                pair = new Pair<>(mcc, mnc);
            } else {
                Context context = instance.context;
                // On API level 28 or lower, a missing READ_PHONE_STATE permission yields an empty
                // pair. On newer levels this check is skipped.
                if (Build.VERSION.SDK_INT <= 28
                        && !DeviceUtil.checkPermission(context, "android.permission.READ_PHONE_STATE")) {
                    HiLog.warn(DeviceIds.logTag, "getMccAndMnc() Pair value is empty");
                    pair = new Pair<>("", "");
                } else {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    if (telephonyManager == null) {
                        pair = new Pair<>("", "");
                    } else if (telephonyManager.getSimState() != 5) {
                        pair = new Pair<>("", "");
                    } else {
                        String networkOperator = telephonyManager.getNetworkOperator();
                        if (!TextUtils.isEmpty(networkOperator) && !TextUtils.equals(networkOperator, "null")) {
                            // The operator code is the 3-digit MCC followed by the MNC
                            if (networkOperator.length() > 3) {
                                // For example, "310260" splits into MCC "310" and MNC "260". An
                                // operator string of three or fewer characters gives an empty
                                // pair.
                                pair = new Pair<>(networkOperator.substring(0, 3), networkOperator.substring(3));
                            } else {
                                pair = new Pair<>("", "");
                            }
                        } else {
                            pair = new Pair<>("", "");
                        }
                    }
                }
                // Empty results are stored too. Since the cache check needs both parts non-empty,
                // an empty pair is looked up again on the next call.
                ConfigCenter.getInstance().sdkConfig.mcc = (String) pair.first;
                ConfigCenter.getInstance().sdkConfig.mnc = (String) pair.second;
            }
        } else {
            pair = new Pair<>("", "");
        }
        AppConfigRecord versionConfig = ConfigCenter.getInstance().getAppConfig(this.tag);
        String appVersion = versionConfig != null ? versionConfig.appVersion : "";
        // A missing app config or a null or empty version becomes "".
        if (TextUtils.isEmpty(appVersion)) {
            systemInfo.appVersion = "";
        } else {
            systemInfo.appVersion = appVersion;
        }
        systemInfo.romVersion = DeviceUtil.getSystemRomVer();
        // An empty appId argument falls back to the one held in config.
        if (TextUtils.isEmpty(appId)) {
            appId = this.config.appId;
        }
        systemInfo.appId = appId;
        systemInfo.emuiVersion = emuiVersion;
        systemInfo.sdkName = "hianalytics";
        systemInfo.sdkVersion = "3.0.1.501";
        systemInfo.model = Build.MODEL;
        systemInfo.defaultAppKey = this.config.defaultAppKey;
        Context appContext = ContextHolder.getInstance().context;
        String channel;
        // Only these four types get a channel. Any other type is logged and gets "".
        if ("oper".equals(type) || "maint".equals(type) || "diffprivacy".equals(type) || "preins".equals(type)) {
            channel = ChannelUtils.getChannel(appContext, this.tag, type);
        } else {
            HiLog.warn(ChannelUtils.LOG_TAG, "getChannel(): Invalid type: " + type);
            channel = "";
        }
        systemInfo.channel = channel;
        TagConfig userConfig = AppUtils.getAnalyticsConfigItem(this.tag, type);
        String userId = userConfig != null ? userConfig.userId : "";
        if (TextUtils.isEmpty(userId)) {
            systemInfo.userId = "";
        } else {
            systemInfo.userId = userId;
        }
        systemInfo.mcc = (String) pair.first;
        systemInfo.mnc = (String) pair.second;
        AppConfigRecord nameConfig = ConfigCenter.getInstance().getAppConfig(this.tag);
        String appName = nameConfig != null ? nameConfig.appName : "";
        if (TextUtils.isEmpty(appName)) {
            systemInfo.appName = "";
        } else {
            systemInfo.appName = appName;
        }
        AppConfigRecord tagRecord = ConfigCenter.getInstance().getAppConfig(this.tag);
        String appTag = tagRecord != null ? tagRecord.appTag : "";
        if (TextUtils.isEmpty(appTag)) {
            systemInfo.appTag = "";
        } else {
            systemInfo.appTag = appTag;
        }
        systemInfo.osName = "android";
        systemInfo.osVersion = Build.VERSION.RELEASE;
        systemInfo.screenHeight = screenHeight;
        systemInfo.screenWidth = screenWidth;
        DeviceUtil.getNetworkType(AppUtils.getHianalyticsContext());
        systemInfo.language = DeviceUtil.getLang(AppUtils.getHianalyticsContext());
        return systemInfo;
    }

    @Override
    public Map<String, String> getProperties(String type) {
        // The custom properties are copied into a new map, so changes a caller makes do not reach
        // the stored map. A missing config or null map yields an empty map.
        HashMap hashMap = new HashMap();
        TagConfig tagConfig = AppUtils.getAnalyticsConfigItem(this.tag, type);
        Map<String, String> customProperties = tagConfig != null ? tagConfig.customProperties : null;
        if (customProperties != null) {
            for (Map.Entry<String, String> entry : customProperties.entrySet()) {
                hashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return hashMap;
    }

    @Override
    public DeviceInfoEncoder getDeviceInfoProcessor(String type) {
        // A new processor is built for each call, bound to this tag and the given type.
        return new DeviceInfoProcessor(this.tag, type);
    }
}
