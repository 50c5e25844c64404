/*
 * Turns a list of mapped search items into a SearchResultPage for a given keyword and start
 * offset, tagging every item with a fresh group id.
 */
package com.huawei.android.tips.search.viewmodel;

import com.huawei.android.tips.search.model.SearchResultItem;
import com.huawei.android.tips.search.model.SearchResultPage;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.UUID;

/**
* 将搜索结果组装为分页数据
*/
public final class SearchResultAssembler implements Function<List<SearchResultItem>, SearchResultPage> {
    public final String keyword;
    public final int startIndex;

    public SearchResultAssembler(String keyword, int startIndex) {
        this.keyword = keyword;
        this.startIndex = startIndex;
    }

    /**
     * One random UUID per call serves as both the page's request id and each item's group id, so
     * all hits of one page share it. Group ids are set before setResults stores the list. The page
     * size is fixed at 20, and the list must be non-null.
     */
    @Override
    public SearchResultPage apply(List<SearchResultItem> it) {
        // 设置分组id
        final String groupId = UUID.randomUUID().toString();
        SearchResultPage page = new SearchResultPage();
        page.setRequestId(groupId);
        it.forEach(item -> item.setGroupId(groupId));
        page.setResults(it);
        page.setSearchWord(keyword);
        page.setStart(startIndex);
        page.setPageSize(20);
        return page;
    }
}
