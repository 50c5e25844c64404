/*
 * Jumps a RecyclerView to its first item without animation. The list fragment applies it after the
 * first page of a fresh search arrives.
 */
package com.huawei.android.tips.search.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Consumer;

public final class ScrollToTopConsumer implements Consumer {
    public static final ScrollToTopConsumer INSTANCE = new ScrollToTopConsumer();

    @Override
    public final void accept(Object o) {
        ((RecyclerView) o).scrollToPosition(0);
    }

    private ScrollToTopConsumer() {}
}
