/*
 * Response body wrapping a list of ResourceRespBean entries, stored and returned as the same list
 * object; the empty constructor leaves it null.
 */
package com.huawei.android.tips.common.data.bean;

import java.util.List;

/**
 * 响应实体
 */
public class ResourceRespBatchBean {
    private List<ResourceRespBean> resourceList;

    public ResourceRespBatchBean(List<ResourceRespBean> resourceList) {
        this.resourceList = resourceList;
    }

    public List<ResourceRespBean> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<ResourceRespBean> resourceList) {
        this.resourceList = resourceList;
    }

    public ResourceRespBatchBean() {
    }
}
