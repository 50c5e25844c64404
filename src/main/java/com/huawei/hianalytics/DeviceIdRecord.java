package com.huawei.hianalytics;

/**
 * Device identifiers configured for a tag and type, and the switches that allow reading them.
 */
public class DeviceIdRecord {
    public boolean udidEnabled;
    public boolean serial;
    public boolean uuid;
    public boolean androidIdEnabled;
    public String udid;
    public String imei;
    public String sn;
    public String androidId;
}
