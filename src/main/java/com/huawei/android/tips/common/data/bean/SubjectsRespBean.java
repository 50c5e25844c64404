/*
 * Models a subject listing with three parts: an index number, an ordered list of domains given by
 * code and name, and a list of subject entries. Each subject entry carries display data such as a
 * title, a subtitle, an icon, an image and video address, a route address and a show type, plus
 * metadata for counts, language, product region and versions. All classes are plain holders whose
 * getters and setters store and return values as given. Nothing here relates the index to either
 * list or links subjects to domains.
 */
package com.huawei.android.tips.common.data.bean;

import java.util.List;

/**
 * 专题列表
 */
public class SubjectsRespBean {
    /**
     * 专题中有多个有效列表，这里是使用的第几个索引。从 0 开始。
     */
    private int domainShowIndex;

    /**
     * 专题列表
     */
    private List<OrderedDomainsBean> orderedDomains;

    /**
     * 各个专题资源
     */
    private List<SubjectsBean> subjects;

    /**
     * A primitive int, so an absent value reads as 0, the first index. Nothing checks that it lies
     * within the size of any list.
     */
    public int getDomainShowIndex() {
        return domainShowIndex;
    }

    /**
     * Null until set, and returned without copying, so callers share and can change the stored
     * list.
     */
    public List<OrderedDomainsBean> getOrderedDomains() {
        return orderedDomains;
    }

    /**
     * Same sharing rule as getOrderedDomains: the stored list itself is returned.
     */
    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public void setDomainShowIndex(int domainShowIndex) {
        this.domainShowIndex = domainShowIndex;
    }

    public void setOrderedDomains(List<OrderedDomainsBean> orderedDomains) {
        this.orderedDomains = orderedDomains;
    }

    public void setSubjects(List<SubjectsBean> subjects) {
        this.subjects = subjects;
    }

    /**
     * Pairs a domain code with its display name; a caller looking for a domain by code must scan
     * the list, since no map or lookup is provided.
     */
    public static class OrderedDomainsBean {
        /**
         * 专题编号
         */
        private String domainCode;

        /**
         * 专题名称
         */
        private String domainName;

        public String getDomainCode() {
            return domainCode;
        }

        public String getDomainName() {
            return domainName;
        }

        public void setDomainCode(String domainCode) {
            this.domainCode = domainCode;
        }

        public void setDomainName(String domainName) {
            this.domainName = domainName;
        }
    }

    /**
     * One subject entry. Its numeric fields are primitives, so missing values read as 0, while
     * missing String fields stay null.
     */
    public static class SubjectsBean {
        /**
         * 总路由地址
         */
        private String targetUrl;

        /**
         * 专题名称
         */
        private String domainName;

        /**
         * 专题图标
         */
        private String domainIcon;

        /**
         * 资源编号
         */
        private long subjectId;

        /**
         * 1:激活自身,2:隐藏父Toolbar,3:弹出dialog界面
         */
        private String showType;

        /**
         * 标题
         */
        private String title;

        /**
         * 副标题
         */
        private String subTitle;

        /**
         * 视频地址
         */
        private String video;

        /**
         * 图片地址
         */
        private String image;

        /**
         * 功能编号
         */
        private String funNum;

        /**
         * 浏览量
         */
        private int browseCount;

        /**
         * 点赞量
         */
        private int likeCount;

        /**
         * 语言
         */
        private String lang;

        /**
         * 产品线
         */
        private String productRegion;

        /**
         * docVersion
         */
        private String docVersion;

        /**
         * emui
         */
        private String emui;

        /**
         * An unset count reads as 0, so a missing value cannot be told apart from a real zero
         * views.
         */
        public int getBrowseCount() {
            return browseCount;
        }

        public String getDocVersion() {
            return docVersion;
        }

        public String getDomainIcon() {
            return domainIcon;
        }

        public String getDomainName() {
            return domainName;
        }

        public String getEmui() {
            return emui;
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

        /**
         * Same rule as getBrowseCount: an unset like count reads as 0.
         */
        public int getLikeCount() {
            return likeCount;
        }

        public String getProductRegion() {
            return productRegion;
        }

        /**
         * The code is kept as a String, so checks against the documented codes must compare text
         * such as "1". Any other value is stored without complaint.
         */
        public String getShowType() {
            return showType;
        }

        public String getSubTitle() {
            return subTitle;
        }

        /**
         * A primitive long, so an unset subject id reads as 0.
         */
        public long getSubjectId() {
            return subjectId;
        }

        /**
         * Returned as raw text; nothing here parses or checks the address.
         */
        public String getTargetUrl() {
            return targetUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo() {
            return video;
        }

        public void setBrowseCount(int browseCount) {
            this.browseCount = browseCount;
        }

        public void setDocVersion(String docVersion) {
            this.docVersion = docVersion;
        }

        public void setDomainIcon(String domainIcon) {
            this.domainIcon = domainIcon;
        }

        public void setDomainName(String domainName) {
            this.domainName = domainName;
        }

        public void setEmui(String emui) {
            this.emui = emui;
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

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public void setProductRegion(String productRegion) {
            this.productRegion = productRegion;
        }

        /**
         * Any string is accepted, including values outside the three documented codes.
         */
        public void setShowType(String showType) {
            this.showType = showType;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setSubjectId(long subjectId) {
            this.subjectId = subjectId;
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
