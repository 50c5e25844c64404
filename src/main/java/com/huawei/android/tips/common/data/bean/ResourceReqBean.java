/*
 * Request body with one funNum string, set through the constructor or the setter; the no-argument
 * constructor leaves it null.
 */
package com.huawei.android.tips.common.data.bean;

/**
 * 请求实体
 */
public class ResourceReqBean {
    private String funNum;

    public ResourceReqBean(String funNum) {
        this.funNum = funNum;
    }

    public String getFunNum() {
        return funNum;
    }

    public void setFunNum(String funNum) {
        this.funNum = funNum;
    }

    public ResourceReqBean() {
    }
}
