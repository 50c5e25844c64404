/*
 * Consumer that posts a ScrollToPositionRunnable to the given RecyclerView, so the jump to the
 * stored position runs later on the view's thread, after work already queued, rather than at once.
 */
package com.huawei.tips.ui.banner;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Consumer;

/**
 * ScrollPostConsumer函数密封类
 *
 */
public final class ScrollPostConsumer implements Consumer {
    public final int position;

    public ScrollPostConsumer(int position) {
        this.position = position;
    }

    @Override
    public final void accept(Object param) {
        ((RecyclerView) param).post(new ScrollToPositionRunnable((RecyclerView) param, position));
    }
}
