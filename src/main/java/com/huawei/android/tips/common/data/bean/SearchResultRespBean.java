/*
 * Models a search response as a list of result entries. Each entry holds a resource type, a
 * numeric id, a plain title and a highlighted title, a CDN address, a group number, a function
 * number and a product id. Both classes are plain holders with all-values and empty constructors
 * plus getters and setters, and they neither validate nor copy anything.
 */
package com.huawei.android.tips.common.data.bean;

import java.util.List;

/**
 * 服务器返回结果
 */
public class SearchResultRespBean {
    /**
     * Null until set, and stays null when built with the no-arg constructor.
     */
    private List<ResultsBean> results;

    /**
     * Keeps the caller's list reference, so changes made to that list afterwards are seen through
     * getResults.
     */
    public SearchResultRespBean(List<ResultsBean> results) {
        this.results = results;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public SearchResultRespBean() {
    }

    /**
     * 搜索结果
     */
    public static class ResultsBean {
        /**
         * 资源类型
         */
        private String resourceType;

        /**
         * 资源编号
         */
        private long resourceId;

        /**
         * 标题
         */
        private String title;

        /**
         * 标题；用<em>标签（搜索页面使用）
         */
        private String highlightTitle;

        /**
         * 资源地址
         */
        private String cdnUrl;

        /**
         * 资源组编号
         */
        private String groupNum;

        /**
         * 功能编号
         */
        private String funNum;

        /**
         * 产品id
         */
        private String prodId;

        /**
         * Title comes before highlightTitle, and groupNum comes before funNum. Because these
         * neighbours share the String type, swapping two of them still compiles and only shows up
         * as wrong data.
         */
        public ResultsBean(String resourceType, long resourceId, String title, String highlightTitle, String cdnUrl,
                String groupNum, String funNum, String prodId) {
            this.resourceType = resourceType;
            this.resourceId = resourceId;
            this.title = title;
            this.highlightTitle = highlightTitle;
            this.cdnUrl = cdnUrl;
            this.groupNum = groupNum;
            this.funNum = funNum;
            this.prodId = prodId;
        }

        public String getCdnUrl() {
            return cdnUrl;
        }

        public String getFunNum() {
            return funNum;
        }

        public String getGroupNum() {
            return groupNum;
        }

        /**
         * Unlike getTitle, this value may carry markup, so showing it as plain text would expose
         * the tags.
         */
        public String getHighlightTitle() {
            return highlightTitle;
        }

        public String getProdId() {
            return prodId;
        }

        /**
         * The id is a primitive long, so an unset id reads as 0 rather than null and cannot be
         * told apart from a real id of 0.
         */
        public long getResourceId() {
            return resourceId;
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

        public void setGroupNum(String groupNum) {
            this.groupNum = groupNum;
        }

        public void setHighlightTitle(String highlightTitle) {
            this.highlightTitle = highlightTitle;
        }

        public void setProdId(String prodId) {
            this.prodId = prodId;
        }

        public void setResourceId(long resourceId) {
            this.resourceId = resourceId;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Leaves every String field null and resourceId at 0.
         */
        public ResultsBean() {
        }
    }
}
