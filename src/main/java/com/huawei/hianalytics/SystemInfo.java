package com.huawei.hianalytics;

/**
 * The app and system values that go into the header of an upload.
 */
public class SystemInfo {
    public String appId;
    public String appVersion;
    public String appName;
    public String appTag;
    public String defaultAppKey;
    public String channel;
    public String userId;
    public String romVersion;
    public String emuiVersion;
    public String sdkName;
    public String sdkVersion;
    public String model;
    public String osName;
    public String osVersion;
    public String mcc;
    public String mnc;
    public String language;
    public int screenHeight;
    public int screenWidth;
}
