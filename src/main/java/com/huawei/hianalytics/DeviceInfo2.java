package com.huawei.hianalytics;

import android.content.Context;

/**
 * Values shared by the whole SDK: its context and tag, app values, device identifiers read once
 * and cached, and the upload public key state.
 */
public class DeviceInfo2 {
    public Context context;
    public String tag;
    public String appId;
    public String appIdOverride;
    public String appKey;
    public String defaultAppKey;
    public String appVersion;
    public String channel;
    public String androidId;
    public String uuid;
    public String serial;
    public String udid;
    public String imei;
    public String emuiVersion;
    public String mcc;
    public String mnc;
    public int screenWidth;
    public int screenHeight;
    public String[] preUploadUrls = new String[0];
    public boolean needUploadUrl = true;
    public String publicKeyVersion;
    public String operPublicKey;
    public String maintPublicKey;
    public String timeInterval;
    public String lastUpdateTime;
}
