package com.huawei.android.tips.common.data.bean;

/**
 * Plain holder for one resource entry. Nothing is validated, so any string may be null, and the
 * no-arg constructor leaves every string null and weight at 0.
 */
public class ResourceRespBean {
    /**
     * 资源类型
     */
    private String resourceType;

    /**
     * 资源编号
     */
    private String funNum;

    /**
     * 标题
     */
    private String title;

    /**
     * 资源地址
     */
    private String cdnUrl;

    /**
     * 权重
     */
    private int weight;

    /**
     * 资源组编码
     */
    private String groupNum;

    /**
     * 构造函数
     *
     * @param resourceType resourceType
     * @param funNum funNum
     * @param title title
     * @param cdnUrl cdnUrl
     * @param weight weight
     * @param groupNum 资源组编码
     */
    public ResourceRespBean(String resourceType, String funNum, String title, String cdnUrl, int weight,
            String groupNum) {
        // Arguments are stored exactly as given, with no null or range checks. Callers that rely
        // on cdnUrl or funNum being present must check them themselves.
        this.resourceType = resourceType;
        this.funNum = funNum;
        this.title = title;
        this.cdnUrl = cdnUrl;
        this.weight = weight;
        this.groupNum = groupNum;
    }

    /**
     * 获取cdnUrl
     *
     * @return cdnUrl
     */
    public String getCdnUrl() {
        return cdnUrl;
    }

    /**
     * 获取funNum
     *
     * @return funNum
     */
    public String getFunNum() {
        return funNum;
    }

    /**
     * 获取groupNum
     *
     * @return groupNum groupNum
     */
    public String getGroupNum() {
        return groupNum;
    }

    /**
     * 获取resourceType
     *
     * @return resourceType
     */
    public String getResourceType() {
        return resourceType;
    }

    /**
     * 获取title
     *
     * @return title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 获取weight
     *
     * @return weight
     */
    public int getWeight() {
        // Weight is a plain int with no enforced range. A missing value reads as 0, which cannot
        // be told apart from a real weight of 0.
        return weight;
    }

    /**
     * Sets cdn url.
     *
     * @param cdnUrl the cdn url
     */
    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    /**
     * Sets fun num.
     *
     * @param funNum the fun num
     */
    public void setFunNum(String funNum) {
        this.funNum = funNum;
    }

    /**
     * Sets group num.
     *
     * @param groupNum the group num
     */
    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    /**
     * Sets resource type.
     *
     * @param resourceType the resource type
     */
    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * Sets title.
     *
     * @param title the title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets weight.
     *
     * @param weight the weight
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Instantiates a new Resource resp bean.
     */
    public ResourceRespBean() {
    }
}
