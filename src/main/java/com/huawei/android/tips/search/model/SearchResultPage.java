/*
 * Holds one page of search results with its request metadata and per-category counts, and exposes
 * them through SearchResultInfo. Setting the results list classifies each item through
 * ResultLabelMapper and bumps the matching counter. The interface getters then read those
 * counters, the id, the keyword, the source tag and the paging fields. The page number is derived
 * from the start offset and the page size.
 */
package com.huawei.android.tips.search.model;

import ability.install.AppUtils;

import java.util.List;
import java.util.Objects;

/**
 * 搜索结果列表，包含各种资源
 */
public class SearchResultPage implements SearchResultInfo {
    private String requestId;
    private String requestTag;
    private String searchWord;

    /**
     * 卡片
     * 攻略
     * 专题
     */
    private List<SearchResultItem> results;
    private int pageSize;
    private int start;
    private int pageIndex;

    /**
     * The four counters start at 0 and are changed only by setResults.
     */
    private int ugCount; // 攻略数量
    private int cardCount; // 技巧数量
    private int subjectCount; // 专题数量
    private int iotResourceCount; // iot资源数量
    public String getRequestTag() {
        return requestTag;
    }

    public int getIotResourceCount() {
        return iotResourceCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getRequestId() {
        return requestId;
    }

    public List<SearchResultItem> getResults() {
        return results;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public int getSubjectCount() {
        return subjectCount;
    }

    public int getCardCount() {
        return cardCount;
    }

    public int getStart() {
        return start;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getUgCount() {
        return ugCount;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * A null or empty list stores null and leaves the counters as they are. Otherwise the list
     * itself is kept, and null entries stay in it but are skipped when counting. Each counter is
     * only incremented, never reset, so a second call adds to the totals from the first.
     */
    public void setResults(List<SearchResultItem> results) {
        if (AppUtils.isCollectionEmpty(results)) {
            this.results = null;
            return;
        }
        this.results = results;
        results.stream().filter(Objects::nonNull)
            .map(ResultLabelMapper.INSTANCE)
            .forEach(type -> {
                // Only the four category labels are counted. "invalid" or any other label falls to
                // default and counts nowhere.
                switch (type) {
                    case "card":
                        ++cardCount;
                        break;
                    case "subject":
                        ++subjectCount;
                        break;
                    case "ug":
                        ++ugCount;
                        break;
                    case "iotResource":
                        ++iotResourceCount;
                        break;
                    default:
                        break;
                }

            });
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public String getSearchId() {
        return requestId;
    }

    @Override
    public String getKeyword() {
        return searchWord;
    }

    @Override
    public String getSource() {
        return requestTag;
    }

    /**
     * Counts every stored entry, including nulls and unclassified ones, so it can exceed
     * getTotalCount. For example, three items labelled card, card and invalid give 3 here and 2
     * from getTotalCount.
     */
    @Override
    public int getResultCount() {
        return results == null ? 0 : results.size();
    }

    @Override
    public int getTipsCount() {
        return cardCount;
    }

    @Override
    public int getVideoCount() {
        return ugCount;
    }

    @Override
    public int getFeatureCount() {
        return subjectCount;
    }

    @Override
    public int getTotalCount() {
        return cardCount + ugCount + subjectCount + iotResourceCount;
    }

    /**
     * The page number from 1, counted from the start offset and the page size.
     */
    @Override
    public int getPageNum() {
        // Integer division: start 40 with page size 20 gives 40/20+1 = 3, and start 0 gives 1. A
        // page size of 0 returns 0 instead of dividing by zero.
        return pageSize == 0 ? 0 : start / pageSize + 1;
    }

    /**
     * The page does not time its request.
     */
    @Override
    public long getCostTime() {
        return 0;
    }
}
