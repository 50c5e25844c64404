/*
 * Mutable holder of three string settings, another part JsInitInfo carries; nothing is validated,
 * and each field stays null until its setter runs.
 */
package com.huawei.android.tips.common.jsbridge.bean;

/**
 * The type Config info.
 */
public class ConfigInfo {

    private String docVersion;
    private String emui;
    private String productRegion;


    public String getDocVersion() {
        return docVersion;
    }

    public String getEmui() {
        return emui;
    }

    public String getProductRegion() {
        return productRegion;
    }

    /**
     * Setters accept null and any format; no trimming or parsing is done.
     */
    public void setDocVersion(String docVersion) {
        this.docVersion = docVersion;
    }

    public void setEmui(String emui) {
        this.emui = emui;
    }

    public void setProductRegion(String productRegion) {
        this.productRegion = productRegion;
    }
}
