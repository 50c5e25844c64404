/*
 * Holds one navigation entry of a home item as four mutable strings, set through the constructor
 * or the setters, and classifies the entry by its type string. Only the exact values "topic" and
 * "navi" are recognized. toString prints all four fields in declaration order.
 */
package com.huawei.android.tips.detail.jsbridge.model;

import java.util.Objects;

public class UgHomeItemNavigation {

    private String type;

    private String naviTitle;

    private String naviNum;

    private String topicUrl;

    public UgHomeItemNavigation(String type, String naviTitle, String naviNum, String topicUrl) {
        this.type = type;
        this.naviTitle = naviTitle;
        this.naviNum = naviNum;
        this.topicUrl = topicUrl;
    }

    public String getNaviNum() {
        return naviNum;
    }

    public String getNaviTitle() {
        return naviTitle;
    }

    public String getTopicUrl() {
        return topicUrl;
    }

    public String getType() {
        return type;
    }

    /**
     * 是否是专题
     */
    public boolean isLinkTopic() {
        // Objects.equals makes a null type give false instead of throwing. isOpenGroup follows the
        // same rule, so a type such as "Topic" or null satisfies neither check.
        return Objects.equals(type, "topic");
    }

    /**
     * 是否是分组
     */
    public boolean isOpenGroup() {
        return Objects.equals(type, "navi");
    }

    public void setNaviNum(String naviNum) {
        this.naviNum = naviNum;
    }

    public void setNaviTitle(String naviTitle) {
        this.naviTitle = naviTitle;
    }

    public void setTopicUrl(String topicUrl) {
        this.topicUrl = topicUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UgHomeItemNavigation(type=");
        sb.append(getType());
        sb.append(", naviTitle=");
        sb.append(getNaviTitle());
        sb.append(", naviNum=");
        sb.append(getNaviNum());
        sb.append(", topicUrl=");
        sb.append(getTopicUrl());
        sb.append(")");
        return sb.toString();
    }
}
