/*
 * Lazily created singleton that captures the analytics context from AppUtils once, when the
 * instance is first built under the SingletonLock class lock.
 */
package com.huawei.hianalytics;

import android.content.Context;

import ability.install.AppUtils;

/**
 * 上下文
 */
public class SdkContext {

    public static SdkContext instance;

    public Context context = AppUtils.getHianalyticsContext();

    public static SdkContext getInstance() {
        synchronized (SingletonLock.class) {
            if (null == instance) {
                instance = new SdkContext();
            }
            return instance;
        }
    }

}
