/*
 * Appends a captured page of search results to a search result adapter's data, then replaces the
 * adapter's data with a de-duplicated copy.
 */
package com.huawei.android.tips.search.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.android.tips.search.adapter.SearchResultAdapter;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public final class AppendDistinctConsumer implements Consumer {
    public final List newDataList;

    @Override
    public final void accept(Object o) {
        List newDataList = this.newDataList;
        BaseQuickAdapter adapter = (SearchResultAdapter) o;
        List data = adapter.getData();
        // The adapter's own list is extended in place before the copy. distinct() keeps the first
        // occurrence by equals() in order, so [A, B] plus [B, C] becomes [A, B, C].
        data.addAll(newDataList);
        adapter.setNewData((List) data.stream().distinct().collect(Collectors.toList()));
    }

    public AppendDistinctConsumer(List newDataList) {
        this.newDataList = newDataList;
    }
}
