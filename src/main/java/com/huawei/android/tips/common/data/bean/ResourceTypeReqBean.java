/*
 * Request body carrying one resource category, set once by the constructor.
 */
package com.huawei.android.tips.common.data.bean;

/**
 * 请求实体
 */
public class ResourceTypeReqBean {
    private String resCategory;

    public ResourceTypeReqBean(String resCategory) {
        this.resCategory = resCategory;
    }
}
