/*
 * Holds a tagValue and its checkSum as two plain strings, filled either through the two-argument
 * constructor (tagValue first, then checkSum) or through the no-argument constructor and the
 * setters.
 */
package com.huawei.android.tips.common.data.bean;

/**
 * 响应实体
 */
public class CommentTagsRespBean {
    private String tagValue;
    private String checkSum;

    public CommentTagsRespBean(String tagValue, String checkSum) {
        this.tagValue = tagValue;
        this.checkSum = checkSum;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public String getTagValue() {
        return tagValue;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    public CommentTagsRespBean() {
    }
}
