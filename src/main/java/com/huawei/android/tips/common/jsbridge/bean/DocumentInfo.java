/*
 * Mutable holder for per-document values, carried in JsInitInfo as documentInfo, with a toString
 * summary of its string fields.
 */
package com.huawei.android.tips.common.jsbridge.bean;

import androidx.annotation.NonNull;

/**
 * The type Document info.
 */
public class DocumentInfo {

    private String funNum;
    private String resourceType;
    private String subtitle;
    private String jsSdkVersion;
    private boolean isForceDarkMode;

    /**
     * The no-arg form starts the four string fields at empty rather than null, so toString prints
     * blanks; isForceDarkMode stays false and forwardApp stays null.
     */
    public DocumentInfo() {
        this.funNum = "";
        this.resourceType = "";
        this.subtitle = "";
        this.jsSdkVersion = "";
    }

    /**
     * Instantiates a new Document info.
     *
     * @param funNum          the fun num
     * @param resourceType    the resource type
     * @param subtitle        the subtitle
     * @param jsSdkVersion    the js sdk version
     * @param isForceDarkMode the is force dark mode
     */
    public DocumentInfo(String funNum, String resourceType,
                        String subtitle, String jsSdkVersion, boolean isForceDarkMode) {
        this.funNum = funNum;
        this.resourceType = resourceType;
        this.subtitle = subtitle;
        this.jsSdkVersion = jsSdkVersion;
        this.isForceDarkMode = isForceDarkMode;
    }

    public String getFunNum() {
        return funNum;
    }


    public void setFunNum(String funNum) {
        this.funNum = funNum;
    }


    public boolean isForceDarkMode() {
        return isForceDarkMode;
    }

    /**
     * Assigns without this since the parameter drops the is prefix.
     */
    public void setForceDarkMode(boolean forceDarkMode) {
        isForceDarkMode = forceDarkMode;

    }

    public String getResourceType() {
        return resourceType;
    }


    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getSubtitle() {
        return subtitle;
    }


    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


    public String getJsSdkVersion() {
        return jsSdkVersion;
    }


    public void setJsSdkVersion(String jsSdkVersion) {
        this.jsSdkVersion = jsSdkVersion;
    }

    /**
     * Declared below the accessors of the other fields but handled like them; it defaults to null.
     */
    private String forwardApp;

    public String getForwardApp() {
        return forwardApp;
    }


    public void setForwardApp(String forwardApp) {
        this.forwardApp = forwardApp;
    }

    @NonNull
    @Override
    public String toString() {
        // Only four fields appear, not isForceDarkMode or forwardApp; for example, funNum 3,
        // resourceType video, subtitle Tips and jsSdkVersion 2 give funNum:3 resourceType:video
        // subtitle:Tips jsSdkVersion:2.
        return new StringBuilder("funNum:").append(funNum).append(" resourceType:").append(resourceType)
            .append(" subtitle:").append(subtitle).append(" jsSdkVersion:").append(jsSdkVersion).toString();
    }
}
