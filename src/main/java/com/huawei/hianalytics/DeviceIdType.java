package com.huawei.hianalytics;

/**
 * The kind of device identifier an event carries. DeviceInfoProcessor relies on this order.
 */
public enum DeviceIdType {
    IM_EI,
    UDID,
    SN,
    EMPTY
}
