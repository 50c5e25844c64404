/*
 * Hands the list captured at construction to a SearchHotTopicsAdapter through setNewData.
 */
package com.huawei.android.tips.search.ui;

import com.huawei.android.tips.search.adapter.SearchHotTopicsAdapter;

import java.util.List;
import java.util.function.Consumer;

public final class HotTopicsBinder implements Consumer {
    public final List data;

    /**
     * The field keeps the caller's list reference, not a copy, so changes made to that list before
     * accept runs are what the adapter receives.
     */
    public HotTopicsBinder(List items) {
        data = items;
    }

    @Override
    public final void accept(Object adapter) {
        ((SearchHotTopicsAdapter) adapter).setNewData(data);
    }
}
