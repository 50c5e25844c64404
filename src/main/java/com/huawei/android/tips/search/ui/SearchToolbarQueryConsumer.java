/*
 * Puts a captured query text into a SimpleSearchToolbar through setQueryText, with true as the
 * second argument. It is meant for use with Optional.ifPresent on the toolbar.
 */
package com.huawei.android.tips.search.ui;

import com.huawei.android.tips.common.widget.toolbar.SimpleSearchToolbar;

import java.util.function.Consumer;

public final class SearchToolbarQueryConsumer implements Consumer {
    public final String querySession;

    @Override
    public final void accept(Object o) {
        ((SimpleSearchToolbar) o).setQueryText(this.querySession, true);
    }

    public SearchToolbarQueryConsumer(String querySession) {
        this.querySession = querySession;
    }
}
