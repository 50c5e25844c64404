// Stand-in: the HiAnalytics framework's view of one tag's SDK settings (the app's SdkConfigProvider).
package com.huawei.hianalytics.framework.config;

import com.huawei.hianalytics.ConfigStore;
import com.huawei.hianalytics.SystemInfo;
import com.huawei.hianalytics.UrlTemplates;
import com.huawei.hianalytics.internal.callback.ResultCallback;

import java.util.Map;

import org.json.JSONObject;

public interface SdkConfig {
    ResultCallback getCallback(String type);

    UrlTemplates getReportPolicy();

    EventSettings createEventSettings(String type, JSONObject json);

    ConfigStore getConfigStore();

    boolean isReportEnabled(String type);

    String getAppKey();

    String[] getUrls(String type);

    boolean isPersistEnabled(String type);

    SystemInfo getSystemInfo(String type, String appId);

    Map<String, String> getProperties(String type);

    DeviceInfoEncoder getDeviceInfoProcessor(String type);
}
