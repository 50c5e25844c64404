/*
 * Pairs a DeviceIdType with a name in public, mutable fields.
 */
package com.huawei.hianalytics;

/**
 * 封装类
 */
public class KeyedValue {

    public DeviceIdType profile;

    public String name;

    public KeyedValue(DeviceIdType profile, String name) {
        this.profile = profile;
        this.name = name;
    }
}
