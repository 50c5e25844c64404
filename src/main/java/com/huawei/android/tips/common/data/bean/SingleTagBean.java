/*
 * Holds one tag as an id and a value, each read through a getter.
 */
package com.huawei.android.tips.common.data.bean;

/**
 * 评论标签实体
 */
public class SingleTagBean {
    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
