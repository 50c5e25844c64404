/*
 * Reports a search-result click as a BD event when run, so the work can be handed to a thread or
 * handler. The event carries the item's funNum as the id, the resource code mapped from that
 * funNum as the source type, and the item's title.
 */
package com.huawei.android.tips.search;

import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.resource.ResourceTypeManager;
import com.huawei.android.tips.search.model.SearchResultItem;

/**
 * 点击搜索结果时上报BD埋点
 *
 */
public final class SearchResultClickTask implements Runnable{
    public final SearchResultItem item;

    public SearchResultClickTask(SearchResultItem item) {
        this.item = item;
    }

    @Override
    public final void run() {
        SearchResultItem item = this.item;
        BdEventReporter bdEventReporter = HaTagManager.createBdEvent(BdEventType.SEARCH_RESULT_CLICK);
        bdEventReporter.setSrcType(ResourceTypeManager.getInstance().getResourceCode(item.funNum()));
        bdEventReporter.setId(item.funNum());
        bdEventReporter.setTitle(item.getTitle());
        bdEventReporter.report();
    }
}
