/*
 * Holds one hot-search topic copied from a response bean and exposes it through the HotTopic
 * interface, where the fun number serves as the topic id and the title as the topic name.
 */
package com.huawei.android.tips.search.model;

import com.huawei.android.tips.common.data.bean.HotTopicsRespBean;

public class HotTopicsModel implements HotTopic {

    private String cdnUrl;
    private String funNum;
    private int weight;
    private String resourceType;
    private String groupNum;
    private String title;

    public HotTopicsModel() {

    }

    /**
     * A null bean leaves every string field null and weight at 0, so every getter then returns
     * null instead of the constructor throwing.
     */
    public HotTopicsModel(HotTopicsRespBean.HotTopicsBean bean) {
        if (bean == null) {
            return;
        }

        resourceType = bean.getResourceType();
        funNum = bean.getFunNum();
        title = bean.getTitle();
        cdnUrl = bean.getCdnUrl();
        groupNum = bean.getGroupNum();
        weight = bean.getWeight();
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public String funNum() {
        return funNum;
    }

    /**
     * Returns the same value as funNum(), so the topic id and the fun number cannot diverge.
     */
    @Override
    public String getTopicId() {
        return funNum;
    }

    @Override
    public String getTopicName() {
        return title;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * groupNum and weight are read only here, in the debug text.
     */
    @Override
    public String toString() {
        return "HotTopicsModel(resourceType=" + this.resourceType + ", funNum=" + this.funNum + ", title=" +
                this.title + ", cdnUrl=" + this.cdnUrl + ", groupNum=" + this.groupNum + ", weight=" + this.weight
                + ")";
    }
}
