/*
 * Calls startSearch on a SearchFragment with a captured query and force flag. This lets an
 * Optional holding the fragment start the search through ifPresent.
 */
package com.huawei.android.tips.search.ui;

import java.util.function.Consumer;

public final class SearchStartConsumer implements Consumer {
    public final String querySession;
    public final boolean force;

    @Override
    public final void accept(Object o) {
        ((SearchFragment) o).startSearch(this.querySession, this.force);
    }

    public SearchStartConsumer(String querySession, boolean force) {
        this.querySession = querySession;
        this.force = force;
    }
}
