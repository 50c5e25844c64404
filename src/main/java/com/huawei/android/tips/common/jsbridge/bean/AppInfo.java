/*
 * Mutable holder for app-level values, one of the parts JsInitInfo carries; it does no checks, so
 * unset fields read null or 0.
 */
package com.huawei.android.tips.common.jsbridge.bean;

import java.util.Set;

/**
 * The type App info.
 */
public class AppInfo {
    /**
     * The setter stores the caller's set itself, not a copy, so later changes to that set show
     * through getAppEvents.
     */
    private Set<String> appEvents;
    private String appVersion;
    private String nativeSdkVersion;
    private long versionCode;

    public Set<String> getAppEvents() {
        return appEvents;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getNativeSdkVersion() {
        return nativeSdkVersion;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public void setAppEvents(Set<String> appEvents) {
        this.appEvents = appEvents;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setNativeSdkVersion(String nativeSdkVersion) {
        this.nativeSdkVersion = nativeSdkVersion;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }
}
