/*
 * Holds one search hit copied from a response bean. Equality and hashing rest on the fun number
 * alone. The group id is filled in later through its setter, not by the constructor.
 */
package com.huawei.android.tips.search.model;

import com.huawei.android.tips.common.data.bean.SearchResultRespBean;

import java.util.Objects;

public class SearchResultItem {

    private String cdnUrl;
    private String resourceType;
    private String groupId;
    private String funNum;
    private String title;
    private String highlightTitle;
    private String prodId;

    public SearchResultItem() {

    }

    /**
     * A null bean gives an item whose fields are all null. groupId is not taken from the bean
     * here.
     */
    public SearchResultItem(SearchResultRespBean.ResultsBean bean) {
        if (bean == null) {
            return;
        }

        resourceType = bean.getResourceType();
        bean.getResourceId();
        funNum = bean.getFunNum();
        cdnUrl = bean.getCdnUrl();
        title = bean.getTitle();
        highlightTitle = bean.getHighlightTitle();
        bean.getGroupNum();
        prodId = bean.getProdId();
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public String funNum() {
        return funNum;
    }

    public String getHighlightTitle() {
        return highlightTitle;
    }

    /**
     * Returns prodId only when resourceType equals "iotResource" ignoring case, so "IOTRESOURCE"
     * also matches. Any other type, including null, yields an empty string, not null.
     */
    public String getIotProdId() {
        if ("iotResource".equalsIgnoreCase(resourceType)) {
            return prodId;
        }
        return "";
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Two items with the same funNum are equal even if their titles differ, and two items with
     * null funNum are equal. hashCode hashes the same single field so the two stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchResultItem)) {
            return false;
        }
        SearchResultItem that = (SearchResultItem) o;
        return Objects.equals(funNum, that.funNum);
    }

    public String getTitle() {
        return title;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(funNum);
    }
}
