// Stand-in: the HiAnalytics framework's choice of cipher for cached events.
package com.huawei.hianalytics.framework.config;

public enum CipherType {
    AESGCM,
    AESC_BC
}
