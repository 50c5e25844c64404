/*
 * Shared, stateless consumer that empties whichever search result adapter it receives by passing
 * null as its new data.
 */
package com.huawei.android.tips.search.ui;

import com.huawei.android.tips.search.adapter.SearchResultAdapter;

import java.util.function.Consumer;

/**
 * 适配器数据清除
 */
public final class AdapterClearConsumer implements Consumer<SearchResultAdapter> {
    public static final AdapterClearConsumer INSTANCE = new AdapterClearConsumer();

    private AdapterClearConsumer() {}

    @Override
    public void accept(SearchResultAdapter adapter) {
        adapter.setNewData(null);
    }
}
