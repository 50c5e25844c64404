/*
 * Calls onSearchShowing or onSearchClosed on an index activity, chosen by the flag captured at
 * construction.
 */
package com.huawei.android.tips.search.ui;

import com.huawei.android.tips.common.ui.BaseIndexActivity;

import java.util.function.Consumer;

/**
 * SearchShowingConsumer
 */
public final class SearchShowingConsumer implements Consumer<BaseIndexActivity> {
    public final boolean showing;

    public SearchShowingConsumer(boolean showing) {
        this.showing = showing;
    }

    @Override
    public void accept(BaseIndexActivity activity) {
        if (showing) {
            activity.onSearchShowing();
        } else {
            activity.onSearchClosed();
        }
    }
}
