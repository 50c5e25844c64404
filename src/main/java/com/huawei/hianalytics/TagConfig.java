/*
 * Holds analytics settings for one tag and type: server URL, identifiers, user ID, caching and
 * report options, and custom and global properties. The no-argument constructor sets defaults
 * (cacheLimit 30, reportInterval 7, enabled true, empty globalProperties, a fresh DeviceIdRecord).
 */
package com.huawei.hianalytics;

import java.util.Map;

public class TagConfig {

    public String upid;
    public DeviceIdRecord deviceIds;
    public boolean simInfoEnabled;
    public String oaid;
    public String route;
    public boolean cacheEnabled;
    public String name;
    public String userId;
    public Map<String, String> customProperties;
    public String serverUrl;
    public String globalProperties;
    public boolean enabled;
    public String serviceTag;
    public int cacheLimit;
    public int reportInterval;
    public boolean encrypted;
    public long lastReportTime;

    public TagConfig() {
        this.cacheLimit = 30;
        this.reportInterval = 7;
        this.encrypted = false;
        this.deviceIds = new DeviceIdRecord();
        this.lastReportTime = 0;
        this.globalProperties = "";
        this.enabled = true;
    }

    /**
     * Shallow copy: deviceIds and customProperties are shared with the source, and name is not
     * copied, so it stays null.
     */
    public TagConfig(TagConfig tagConfig) {
        this.deviceIds = tagConfig.deviceIds;
        this.simInfoEnabled = tagConfig.simInfoEnabled;
        this.route = tagConfig.route;
        this.serverUrl = tagConfig.serverUrl;
        this.oaid = tagConfig.oaid;
        this.userId = tagConfig.userId;
        this.globalProperties = tagConfig.globalProperties;
        this.upid = tagConfig.upid;
        this.cacheEnabled = tagConfig.cacheEnabled;
        this.cacheLimit = tagConfig.cacheLimit;
        this.reportInterval = tagConfig.reportInterval;
        this.encrypted = tagConfig.encrypted;
        this.customProperties = tagConfig.customProperties;
        this.lastReportTime = tagConfig.lastReportTime;
        this.serviceTag = tagConfig.serviceTag;
        this.enabled = tagConfig.enabled;
    }

    /**
     * Never returns null. A missing record yields a new empty DeviceIdRecord, which is not stored
     * in the field.
     */
    public DeviceIdRecord getDeviceIds() {
        DeviceIdRecord deviceIds = this.deviceIds;
        return deviceIds == null ? new DeviceIdRecord() : deviceIds;
    }
}
