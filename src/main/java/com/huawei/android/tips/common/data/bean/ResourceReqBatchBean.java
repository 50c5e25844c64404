/*
 * Request body carrying a list of funNum strings; the constructor parameter funNums is stored in
 * the field funNum as the same list.
 */
package com.huawei.android.tips.common.data.bean;

import java.util.List;

/**
 * 请求实体
 */
public class ResourceReqBatchBean {
    private List<String> funNum;

    public ResourceReqBatchBean(List<String> funNums) {
        this.funNum = funNums;
    }

    public List<String> getFunNum() {
        return funNum;
    }

    public void setFunNum(List<String> funNum) {
        this.funNum = funNum;
    }

    public ResourceReqBatchBean() {
    }
}
