package com.huawei.android.tips.common.jsbridge.bean;

/**
 * The type Js init info.
 */
public class JsInitInfo {
    /**
     * Holds one instance of each info bean. The setters can replace any part after construction.
     */
    private AppInfo appInfo;
    private ConfigInfo configInfo;
    private DeviceInfo deviceInfo;
    private DocumentInfo documentInfo;
    private PlatformInfo platformInfo;

    /**
     * Instantiates a new Js init info.
     *
     * @param appInfo the app info
     * @param configInfo the config info
     * @param deviceInfo the device info
     * @param documentInfo the document info
     * @param platformInfo the platform info
     */
    public JsInitInfo(AppInfo appInfo, ConfigInfo configInfo, DeviceInfo deviceInfo, DocumentInfo documentInfo,
            PlatformInfo platformInfo) {
        // The constructor stores the five references without copying or checking them. Any of them
        // may be null, and a later change to a passed bean shows up here.
        this.appInfo = appInfo;
        this.configInfo = configInfo;
        this.deviceInfo = deviceInfo;
        this.documentInfo = documentInfo;
        this.platformInfo = platformInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public ConfigInfo getConfigInfo() {
        return configInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public DocumentInfo getDocumentInfo() {
        return documentInfo;
    }

    public PlatformInfo getPlatformInfo() {
        return platformInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setConfigInfo(ConfigInfo configInfo) {
        this.configInfo = configInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDocumentInfo(DocumentInfo documentInfo) {
        this.documentInfo = documentInfo;
    }

    public void setPlatformInfo(PlatformInfo platformInfo) {
        this.platformInfo = platformInfo;
    }
}
