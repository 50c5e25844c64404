/*
 * Turns fast-scroll drags on the scrollbar into scrolling of the bound list, by the pixel deltas
 * the scrollbar reports.
 */
package com.huawei.android.tips.common.widget.scrollbar;

import androidx.recyclerview.widget.RecyclerView;

public final class FastScrollDelegate implements TipsScrollbarView.OnFastScrollListener {
    public final RecyclerView recyclerView;

    public FastScrollDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onFastScrollChanged(int dx, int dy, float scrollFraction) {
        // The list moves by the deltas alone; the scroll fraction plays no part.
        recyclerView.scrollBy(dx, dy);
    }
}
