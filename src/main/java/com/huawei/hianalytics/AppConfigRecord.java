package com.huawei.hianalytics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app values of one service tag and its TagConfig for each event type ("oper", "maint", ...).
 */
public class AppConfigRecord {
    public String appId;
    public String appKey;
    public String appVersion;
    public String appName;
    public String appTag;
    public String upidBrand;
    public Map<String, TagConfig> tagConfigs = new ConcurrentHashMap<>();

    public TagConfig getTagConfig(String type) {
        return type == null ? null : tagConfigs.get(type);
    }
}
