/*
 * Plain model of one resource type entry, as built by ResourceTypeModelMapper. The target activity
 * is kept as raw text and is turned into a ResourceActivityTarget only when it is read.
 */
package com.huawei.android.tips.common.resource;

import com.huawei.android.tips.base.utils.ViewUtils;

import java.util.stream.Stream;

/**
 * 资源类别高阶模型
 */
public class ResourceTypeModel {
    /**
     * minNum and maxNum hold the floor bounds as text, in the f-prefixed form that
     * ResourceTypePredicate parses.
     */
    private String maxNum;
    private String minNum;
    private String resourceCategory;
    private String resourceCode;
    private String resourceName;
    private String targetActivity;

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

    public void setTargetActivity(String targetActivity) {
        this.targetActivity = targetActivity;
    }

    public String getResourceCategory() {
        return resourceCategory;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    public String getResourceName() {
        return resourceName;
    }

    /**
     * 获取目标桥接activity
     *
     * @return 标识
     */
    public ResourceActivityTarget getTargetActivity() {
        // Compares each enum name with the stored text using ViewUtils.isEqualIgnoreCase and falls
        // back to DETAIL when no name matches.
        return Stream.of(ResourceActivityTarget.values())
            .filter(each -> ViewUtils.isEqualIgnoreCase(each.name(), targetActivity))
            .findFirst()
            .orElse(ResourceActivityTarget.DETAIL);
    }

    @Override
    public String toString() {
        // Prints the resolved target instead of the raw string, so a value that matches no enum
        // name shows as DETAIL.
        return new StringBuilder().append("ResourceTypeModel(").append("resourceCategory=")
            .append(resourceCategory).append(", ")
            .append("resourceName=").append(resourceName).append(", ")
            .append("minNum=").append(minNum).append(", ")
            .append("maxNum=").append(maxNum).append(", ")
            .append("targetActivity=").append(getTargetActivity()).append(", ")
            .append("resourceCode=").append(resourceCode)
            .append(")").toString();
    }
}
