/*
 * Holds funNum, resourceType, cdnUrl and title for one detail entry, set through the full
 * constructor or the setters.
 */
package com.huawei.android.tips.detail.model;

/**
 * 详情Model
 */
public class DetailModel {
    private String funNum;

    private String resourceType;

    private String cdnUrl;

    private String title;

    /**
     * Leaves all four fields null until their setters run.
     */
    public DetailModel() {
    }

    /**
     * resourceType comes first and funNum second, unlike the field order; all four are Strings, so
     * a swapped call still compiles.
     */
    public DetailModel(String resourceType, String funNum, String cdnUrl, String title) {
        this.resourceType = resourceType;
        this.funNum = funNum;
        this.cdnUrl = cdnUrl;
        this.title = title;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public String getFunNum() {
        return funNum;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getTitle() {
        return title;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public void setFunNum(String funNum) {
        this.funNum = funNum;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
