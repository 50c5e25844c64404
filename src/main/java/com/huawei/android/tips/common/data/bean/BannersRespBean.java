/*
 * Holds a banner list response as plain mutable data. The outer object wraps a list of BannerBean
 * records, each carrying strings, a publish Date and an int priority. No method validates, copies
 * or derives anything. Each getter returns exactly what the matching setter stored, so list and
 * Date instances are shared with whoever supplied them.
 */
package com.huawei.android.tips.common.data.bean;

import java.util.Date;
import java.util.List;

public class BannersRespBean {
    /**
     * Package-private, so code in the same package can read or replace the list without the
     * accessors; it is null until set.
     */
    List<BannerBean> banners;

    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    /**
     * Every string field reads null until set, and none of the setters check for null, empty or
     * format.
     */
    public static class BannerBean {
        private String bannerId;

        private String forwardType;

        private String targetUrl;

        /**
         * Kept by reference: setPublishTime stores the caller's Date and getPublishTime returns
         * that same object, so mutating it changes the bean.
         */
        private Date publishTime;

        private String image;

        private String video;

        private String productRegion;

        private String emui;

        private String docVersion;

        private String lang;

        private String resourceType;

        private String funNum;

        private String title;

        private String position;

        /**
         * Primitive, so an unset priority reads 0 rather than null; nothing in this class orders
         * banners by it.
         */
        private int priority;

        public String getBannerId() {
            return bannerId;
        }

        public String getDocVersion() {
            return docVersion;
        }

        public String getEmui() {
            return emui;
        }

        public String getForwardType() {
            return forwardType;
        }

        public String getFunNum() {
            return funNum;
        }

        public String getImage() {
            return image;
        }

        public String getLang() {
            return lang;
        }

        public String getPosition() {
            return position;
        }

        public int getPriority() {
            return priority;
        }

        public String getProductRegion() {
            return productRegion;
        }

        public Date getPublishTime() {
            return publishTime;
        }

        public String getResourceType() {
            return resourceType;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo() {
            return video;
        }

        public void setBannerId(String bannerId) {
            this.bannerId = bannerId;
        }

        public void setDocVersion(String docVersion) {
            this.docVersion = docVersion;
        }

        public void setEmui(String emui) {
            this.emui = emui;
        }

        public void setForwardType(String forwardType) {
            this.forwardType = forwardType;
        }

        public void setFunNum(String funNum) {
            this.funNum = funNum;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setProductRegion(String productRegion) {
            this.productRegion = productRegion;
        }

        public void setPublishTime(Date publishTime) {
            this.publishTime = publishTime;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
