package com.huawei.hianalytics;

/**
 * The configuration a service tag was registered with; it is the tag's collector policy.
 */
public class AppConfig implements CollectorPolicy {
}
