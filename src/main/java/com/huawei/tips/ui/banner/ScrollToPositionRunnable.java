/*
 * Runnable that jumps the stored RecyclerView to the stored adapter position without animation;
 * ScrollPostConsumer posts it so the jump runs on a later pass of the view's queue.
 */
package com.huawei.tips.ui.banner;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ScrollToPositionRunnable函数密封类
 *
 */
public final class ScrollToPositionRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final int position;

    public ScrollToPositionRunnable(RecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override
    public final void run() {
        recyclerView.scrollToPosition(position);
    }
}
