/*
 * Holds one cached banner as a flat set of fields. One constructor copies a response BannerBean
 * into the fields and turns its publish time into milliseconds. The all-fields constructor sets
 * every value, including the database id. The getters and setters read and write each field with
 * no checks.
 */
package com.huawei.android.tips.common.data.entity;

import com.huawei.android.tips.common.data.bean.BannersRespBean;

import java.util.Date;

public class BannerEntity {
    /**
     * Database row id, kept apart from the bannerId that the response supplies; it is a Long, so
     * it can hold null, and the bean constructor leaves it null.
     */
    private Long bannerDbId;

    private String title;

    private String funNum;

    private int priority;

    private String position;

    private String targetUrl;

    private String forwardType;

    private String resourceType;

    private String image;

    private String video;

    private String productRegion;

    private String docVersion;

    private String emui;

    private String lang;

    /**
     * Milliseconds since the epoch, copied from the banner's publish time; it is 0 when the bean
     * gave no publish time.
     */
    private long updateTime;

    private String bannerId;

    public BannerEntity() {
    }

    /**
     * 构造函数
     *
     * @param banner banner
     */
    public BannerEntity(BannersRespBean.BannerBean banner) {
        // A null banner leaves every field at its default: null strings, priority 0 and updateTime
        // 0.
        if (banner == null) {
            return;
        }
        funNum = banner.getFunNum();
        bannerId = banner.getBannerId();
        title = banner.getTitle();
        position = banner.getPosition();
        priority = banner.getPriority();
        targetUrl = banner.getTargetUrl();
        forwardType = banner.getForwardType();
        resourceType = banner.getResourceType();
        image = banner.getImage();
        video = banner.getVideo();
        // emui, docVersion, lang and productRegion come from the response bean rather than from
        // AppConfig, so the banner keeps whatever values the server sent.
        emui = banner.getEmui();
        docVersion = banner.getDocVersion();
        lang = banner.getLang();
        productRegion = banner.getProductRegion();
        Date publishDate = banner.getPublishTime();
        // Date.getTime gives epoch milliseconds: a publish time 1500 ms after the epoch stores
        // 1500, and a missing one stores 0 instead of throwing.
        updateTime = publishDate != null ? publishDate.getTime() : 0;
    }

    /**
     * Sets all sixteen fields exactly as given. The parameter order differs from the field
     * declaration order (bannerId comes second here), so callers must follow this parameter list
     * and not the field list.
     */
    public BannerEntity(Long bannerDbId, String bannerId, String title, String funNum,
            int priority, String position, String targetUrl, String forwardType,
            String resourceType, String image, String video, String productRegion,
            String docVersion, String emui, String lang, long updateTime) {
        this.bannerDbId = bannerDbId;
        this.bannerId = bannerId;
        this.title = title;
        this.funNum = funNum;
        this.priority = priority;
        this.position = position;
        this.targetUrl = targetUrl;
        this.forwardType = forwardType;
        this.resourceType = resourceType;
        this.image = image;
        this.video = video;
        this.productRegion = productRegion;
        this.docVersion = docVersion;
        this.emui = emui;
        this.lang = lang;
        this.updateTime = updateTime;
    }

    public Long getBannerDbId() {
        return bannerDbId;
    }

    public void setBannerDbId(Long bannerDbId) {
        this.bannerDbId = bannerDbId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFunNum() {
        return funNum;
    }

    public void setFunNum(String funNum) {
        this.funNum = funNum;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getForwardType() {
        return forwardType;
    }

    public void setForwardType(String forwardType) {
        this.forwardType = forwardType;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getProductRegion() {
        return productRegion;
    }

    public void setProductRegion(String productRegion) {
        this.productRegion = productRegion;
    }

    public String getDocVersion() {
        return docVersion;
    }

    public void setDocVersion(String docVersion) {
        this.docVersion = docVersion;
    }

    public String getEmui() {
        return emui;
    }

    public void setEmui(String emui) {
        this.emui = emui;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }
}
