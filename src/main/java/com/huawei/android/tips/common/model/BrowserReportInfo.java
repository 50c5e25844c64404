/*
 * A plain mutable holder of six string fields, each exposed through a getter and setter pair with
 * no checks, conversion or defaults. Every field stays null until its setter is called, and
 * nothing in the class relates one field to another.
 */
package com.huawei.android.tips.common.model;

public class BrowserReportInfo {
    private String caller;
    private String from;
    private String funNum;
    private String productRegion;
    private String title;
    private String type;

    public String getCaller() {
        return this.caller;
    }

    public String getFrom() {
        return this.from;
    }

    public String getFunNum() {
        return this.funNum;
    }

    public String getProductRegion() {
        return this.productRegion;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFunNum(String funNum) {
        this.funNum = funNum;
    }

    public void setProductRegion(String productRegion) {
        this.productRegion = productRegion;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
