/*
 * Wraps a list of hot topics, each a mutable record of resourceType, funNum, title, cdnUrl,
 * groupNum and an int weight. Both classes offer an all-field constructor and an empty one, and
 * neither copies, validates nor sorts anything.
 */
package com.huawei.android.tips.common.data.bean;

import java.util.List;

public class HotTopicsRespBean {
    private List<HotTopicsBean> hotTopics;

    /**
     * Keeps the caller's list itself, so later changes to it show through getHotTopics.
     */
    public HotTopicsRespBean(List<HotTopicsBean> hotTopics) {
        this.hotTopics = hotTopics;
    }

    public List<HotTopicsBean> getHotTopics() {
        return hotTopics;
    }

    public void setHotTopics(List<HotTopicsBean> hotTopics) {
        this.hotTopics = hotTopics;
    }

    public HotTopicsRespBean() {
    }

    /**
     * 热点话题实体
     */
    public static class HotTopicsBean {
        private String resourceType;
        private String funNum;
        private String title;
        private String cdnUrl;
        private String groupNum;
        private int weight;

        /**
         * Arguments map by position, and five of them are strings, so swapping two compiles
         * without complaint; check the order resourceType, funNum, title, cdnUrl, groupNum, weight
         * at each call.
         */
        public HotTopicsBean(String resourceType, String funNum, String title,
                             String cdnUrl, String groupNum, int weight) {
            this.resourceType = resourceType;
            this.funNum = funNum;
            this.title = title;
            this.cdnUrl = cdnUrl;
            this.groupNum = groupNum;
            this.weight = weight;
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

        public String getResourceType() {
            return resourceType;
        }

        public String getTitle() {
            return title;
        }

        public int getWeight() {
            return weight;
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

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        /**
         * Leaves every string null and weight 0 until the setters run.
         */
        public HotTopicsBean() {
        }
    }
}
