package com.huawei.android.tips.search.model;

/**
 * One loaded page of search results as the search statistics report it.
 */
public interface SearchResultInfo {
    String getSearchId();

    String getKeyword();

    String getSource();

    int getResultCount();

    int getTipsCount();

    int getVideoCount();

    int getFeatureCount();

    int getTotalCount();

    int getPageNum();

    long getCostTime();
}
