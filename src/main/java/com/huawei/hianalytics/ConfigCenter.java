package com.huawei.hianalytics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the SDK's shared values and the app config of every service tag.
 */
public class ConfigCenter {
    private static final ConfigCenter INSTANCE = new ConfigCenter();

    public final DeviceInfo2 deviceInfo = new DeviceInfo2();

    // the settings, the device values and the SDK context are one shared object
    public final DeviceInfo2 sdkConfig = deviceInfo;

    public final DeviceInfo2 config = deviceInfo;

    private final Map<String, AppConfigRecord> appConfigs = new ConcurrentHashMap<>();

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    public AppConfigRecord getAppConfig(String serviceTag) {
        return serviceTag == null ? null : appConfigs.get(serviceTag);
    }

    public void putAppConfig(String serviceTag, AppConfigRecord record) {
        appConfigs.put(serviceTag, record);
    }
}
