/*
 * Mutable holder for device-level values, the part of JsInitInfo named deviceInfo; fields are set
 * one by one and read back unchanged, with no checks between them. Unset strings read null,
 * numbers read 0 and the boolean reads false.
 */
package com.huawei.android.tips.common.jsbridge.bean;

/**
 * The type Device info.
 */
public class DeviceInfo {
    private String companyFullName;
    /**
     * Stored as a raw float with no range enforced, so an unset density reads 0.0 and anything
     * scaling by it must set it first.
     */
    private float density;
    private String deviceType;
    private int emuiSdkVersion;
    /**
     * The field keeps the is prefix while its accessors are isEnableFa and setEnableFa, so the
     * property name seen through them is enableFa.
     */
    private boolean isEnableFa;
    private String model;
    private String networkWarning;
    private String romVersion;
    /**
     * Height and width here are separate from the same-named fields in PlatformInfo; nothing keeps
     * the two pairs in agreement.
     */
    private float screenHeightDp;
    private float screenWidthDp;
    private String systemLang;
    private String themeType;

    public String getCompanyFullName() {
        return companyFullName;
    }

    public float getDensity() {
        return density;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public int getEmuiSdkVersion() {
        return emuiSdkVersion;
    }

    public String getModel() {
        return model;
    }

    public String getNetworkWarning() {
        return networkWarning;
    }

    public String getRomVersion() {
        return romVersion;
    }

    public float getScreenHeightDp() {
        return screenHeightDp;
    }

    public float getScreenWidthDp() {
        return screenWidthDp;
    }

    public String getSystemLang() {
        return systemLang;
    }

    public String getThemeType() {
        return themeType;
    }

    public boolean isEnableFa() {
        return isEnableFa;
    }

    public void setCompanyFullName(String companyFullName) {
        this.companyFullName = companyFullName;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEmuiSdkVersion(int emuiSdkVersion) {
        this.emuiSdkVersion = emuiSdkVersion;
    }

    /**
     * Assigns without this because the parameter name differs from the field.
     */
    public void setEnableFa(boolean enableFa) {
        isEnableFa = enableFa;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetworkWarning(String networkWarning) {
        this.networkWarning = networkWarning;
    }

    public void setRomVersion(String romVersion) {
        this.romVersion = romVersion;
    }

    public void setScreenHeightDp(float screenHeightDp) {
        this.screenHeightDp = screenHeightDp;
    }

    public void setScreenWidthDp(float screenWidthDp) {
        this.screenWidthDp = screenWidthDp;
    }

    public void setSystemLang(String systemLang) {
        this.systemLang = systemLang;
    }

    public void setThemeType(String themeType) {
        this.themeType = themeType;
    }
}
