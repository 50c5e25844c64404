/*
 * Runs one search on the SearchFragment passed to accept, using the query and voice flag captured
 * at construction. useVoice is passed to startSearch unchanged as its second argument.
 */
package com.huawei.android.tips.home.ui;

import com.huawei.android.tips.search.ui.SearchFragment;

import java.util.function.Consumer;

/**
 * StartSearchConsumer
 *
 */
public final class StartSearchConsumer implements Consumer {
    public final String query;

    public final boolean useVoice;

    /**
     * @param query 搜索语句
     * @param useVoice 是否语音
     */
    public StartSearchConsumer(final String query, final boolean useVoice) {
        this.query = query;
        this.useVoice = useVoice;
    }

    @Override
    public final void accept(final Object searchFragment) {
        ((SearchFragment) searchFragment).startSearch(this.query, this.useVoice);
    }
}
