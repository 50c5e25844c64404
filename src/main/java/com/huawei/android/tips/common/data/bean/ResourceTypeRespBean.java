/*
 * Holds a list of resource type entries, each giving a category, name, code, a pair of min and max
 * bounds, and two regex strings, one for a target activity and one for a feature value. The outer
 * class only wraps the list, and each nested entry is a plain field holder with getters and
 * setters that do no checks. Two fields are read and written by Gson under JSON keys that differ
 * from their Java names, and Lombok generates toString for both classes.
 */
package com.huawei.android.tips.common.data.bean;

import com.google.gson.annotations.SerializedName;

import lombok.ToString;

import java.util.List;

/**
 * Because ResTypeBean also has a generated toString, printing this object shows each entry's field
 * values rather than object identities.
 */
@ToString
public class ResourceTypeRespBean {
    /**
     * Null until set; the getter and setter pass the same list reference in and out without
     * copying it.
     */
    private List<ResTypeBean> resType;

    public List<ResTypeBean> getResType() {
        return resType;
    }

    public void setResType(List<ResTypeBean> resType) {
        this.resType = resType;
    }

    /**
     * 资源类别
     *
     */
    @ToString
    public static class ResTypeBean {
        /**
         * 资源分类
         */
        @SerializedName("resCategory")
        private String resourceCategory;

        /**
         * 资源名称
         */
        private String resourceName;

        /**
         * 小版本对应的最小值
         */
        private String minNum;

        /**
         * 小版本对应的最大值
         */
        private String maxNum;

        /**
         * 目标地址regex
         */
        private String targetActivity;

        /**
         * 特征值Regex
         */
        private String subValRegex;

        /**
         * 资源编码
         */
        @SerializedName("resourcecode")
        private String resourceCode;

        /**
         * Both bounds are kept as strings, so any numeric comparison must parse them first;
         * nothing here checks that they parse or that min is not above max.
         */
        public String getMaxNum() {
            return maxNum;
        }

        public String getMinNum() {
            return minNum;
        }

        /**
         * Gson maps this field to the JSON key resCategory, so renaming the Java field does not
         * change the wire format.
         */
        public String getResourceCategory() {
            return resourceCategory;
        }

        /**
         * Gson maps this field to the all-lowercase JSON key resourcecode.
         */
        public String getResourceCode() {
            return resourceCode;
        }

        public String getResourceName() {
            return resourceName;
        }

        /**
         * Returned as stored text; nothing in this class compiles the pattern or checks that it is
         * valid.
         */
        public String getSubValRegex() {
            return subValRegex;
        }

        public String getTargetActivity() {
            return targetActivity;
        }

        public void setMaxNum(String maxNum) {
            this.maxNum = maxNum;
        }

        public void setMinNum(String minNum) {
            this.minNum = minNum;
        }

        public void setResourceCategory(String resourceCategory) {
            this.resourceCategory = resourceCategory;
        }

        public void setResourceCode(String resourceCode) {
            this.resourceCode = resourceCode;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public void setSubValRegex(String subValRegex) {
            this.subValRegex = subValRegex;
        }

        public void setTargetActivity(String targetActivity) {
            this.targetActivity = targetActivity;
        }
    }
}
