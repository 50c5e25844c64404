/*
 * Resolves the channel, UUID and Android ID that the analytics SDK reports. Each public method
 * first asks the per-tag, per-type configuration obtained through AppUtils. If that yields
 * nothing, it falls back to a device-wide value cached on ConfigCenter's deviceInfo (channel,
 * Android ID) or to preferences and DeviceIds (UUID). The system is read only while the cache is
 * empty. The cache outlives each call, so the first non-empty value found is reused on later
 * calls.
 */
package com.huawei.hianalytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import ability.install.AppUtils;
import com.huawei.hianalytics.log.LogTag;
import com.huawei.hianalytics.util.log.HiLog;

public abstract class ChannelUtils {
    public static final String LOG_TAG = LogTag.get(ChannelUtils.class);

    /**
     * A non-empty route from the tag/type configuration takes precedence over the manifest
     * channel. Otherwise the manifest is read once and the result is kept on the shared
     * deviceInfo.
     */
    public static String getChannel(Context context, String tag, String type) {
        if (!TextUtils.isEmpty(getConfiguredChannel(tag, type))) {
            return getConfiguredChannel(tag, type);
        }
        DeviceInfo2 deviceInfo2 = ConfigCenter.getInstance().deviceInfo;
        // readChannel can return "", and that is stored here, so an unusable channel is looked up
        // again on the next call rather than cached.
        if (TextUtils.isEmpty(deviceInfo2.channel)) {

                        deviceInfo2.channel = readChannel(context);

        }
        return deviceInfo2.channel;
    }

    /**
     * All lookup order lives in resolveUuid; this only exposes it.
     */
    public static String getUuid(String tag, String type) {

                 String uuid = resolveUuid(tag, type);

        return uuid;
    }

    /**
     * A configured Android ID wins. Otherwise the system value is used only when the tag/type
     * record exists and enables it, and "" is returned in every other case.
     */
    public static String getAndroidId(Context context, String tag, String type) {
        if (!TextUtils.isEmpty(getConfiguredAndroidId(tag, type))) {
            return getConfiguredAndroidId(tag, type);
        }
        HiLog.i(LOG_TAG, "getAndroidId(): to getConfigByType()");
        if (isAndroidIdEnabled(tag, type)) {
            if (TextUtils.isEmpty(ConfigCenter.getInstance().deviceInfo.androidId)) {
                String deviceIdsTag = DeviceIds.logTag;
                String androidId = "";
                // With a null context the cached value stays "", so the system setting is queried
                // again on a later call that supplies a context.
                if (context != null) {
                    androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                }
                ConfigCenter.getInstance().deviceInfo.androidId = androidId;
            }
            return ConfigCenter.getInstance().deviceInfo.androidId;
        }
        return "";
    }

    private static String getConfiguredChannel(String tag, String type) {
        TagConfig Hms = AppUtils.getAnalyticsConfigItem(tag, type);
        return Hms != null ? Hms.route : "";
    }


    /**
     * Order of precedence: a non-empty serviceTag from the configuration is returned as is. With
     * no configuration item, or when its encrypted flag is false, the result is "". Otherwise the
     * UUID comes from the item's name, then from preferences, then from DeviceIds.
     */
    private static String resolveUuid(String tag, String type) {
        String serviceTag;
        TagConfig Hmss = AppUtils.getAnalyticsConfigItem(tag, type);
        if (Hmss != null) {
            serviceTag = Hmss.serviceTag;
        } else {
            serviceTag = "";
        }
        if (TextUtils.isEmpty(serviceTag)) {
            TagConfig Hms = AppUtils.getAnalyticsConfigItem(tag, type);
            if (Hms == null) {
                return "";
            }
            String uuid = "";

            boolean encrypted = Hms.encrypted;
            if (encrypted) {
                TagConfig Hmss1 = AppUtils.getAnalyticsConfigItem(tag, type);
                if (Hmss1 != null) {
                    uuid = Hmss1.name;
                }
                if (TextUtils.isEmpty(uuid)) {
                    // Falls back to the value persisted for this tag, with "" when nothing is
                    // stored.
                    String storedUuid = PreferenceStore.getString("global_v2", tag, "");
                    if (!TextUtils.isEmpty(storedUuid)) {
                         // longer values are encrypted: decrypt and store the plain value back
                         if (storedUuid.length() > 32) {
                            String decrypted = com.huawei.secure.android.common.encrypt.keystore.KeyStoreAesGcm.decrypt("HiAnalytics_Sdk_Uuid_Sp_Key", storedUuid);
                            if (!TextUtils.isEmpty(decrypted)) {
                                PreferenceStore.putString("global_v2", tag, decrypted);
                                storedUuid = decrypted;
                            }
                        }

                        // Copying the value into the config item's name lets the next call return
                        // it from the first check without touching preferences again.
                        TagConfig current = AppUtils.getAnalyticsConfigItem(tag, type);
                        if (current != null) {
                            current.name = storedUuid;
                        }
                    }
                    uuid = storedUuid;
                }
                // Only when neither the configuration nor preferences hold a value is a UUID taken
                // from DeviceIds. It uses the SDK's own context rather than a caller's and is not
                // written back here.
                if (TextUtils.isEmpty(uuid)) {
                    uuid = DeviceIds.getUuid(AppUtils.getHianalyticsContext());
                }
                return uuid;
            }
            return "";
        }
        return serviceTag;
    }


    /**
     * Reads the CHANNEL entry from the application's manifest meta-data. A missing package,
     * missing meta-data or missing key all give "Unknown". The flag 128 asks PackageManager to
     * include meta-data, without which metaData would be null.
     */
    private static String readChannel(Context context) {
        ApplicationInfo applicationInfo;
        String channel;
        String deviceIdsTag = DeviceIds.logTag;

        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
        } catch (PackageManager.NameNotFoundException e) {
            HiLog.e(DeviceIds.logTag, "getChannel(): The packageName is not correct!");
                applicationInfo = null;
        }
        if (applicationInfo == null || applicationInfo.metaData == null || applicationInfo.metaData.get("CHANNEL") == null) {
            channel = "Unknown";
        } else {
            channel = applicationInfo.metaData.get("CHANNEL").toString();
            // Values over 256 characters are replaced rather than truncated, so a 300-character
            // entry reports "Unknown".
            if (channel.length() > 256) {
                channel = "Unknown";
            }
        }
        // The final check, with the same 256 limit, decides between the value and "". An empty
        // result makes getChannel retry on its next call.
        if (ValueValidator.isValid("channel", channel, 256)) {
            return channel;
        }
        return "";
    }

    /**
     * Returns "" both when there is no record and when its androidId is null, so callers test only
     * for emptiness.
     */
    private static String getConfiguredAndroidId(String tag, String type) {
        DeviceIdRecord Hms = AppUtils.getAnalyticsValue(tag, type);
        String androidId = "";
        if (Hms != null && Hms.androidId != null) {
            androidId = Hms.androidId;
        }
        return androidId;
    }

    private static boolean isAndroidIdEnabled(String tag, String type) {
        DeviceIdRecord Hms = AppUtils.getAnalyticsValue(tag, type);
        return Hms != null && Hms.androidIdEnabled;
    }
}
