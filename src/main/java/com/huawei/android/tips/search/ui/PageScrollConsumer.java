/*
 * Scrolls a RecyclerView to the same index as the held ViewPager2's current page, without
 * animation.
 */
package com.huawei.android.tips.search.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.function.Consumer;

public final class PageScrollConsumer implements Consumer {
    public final ViewPager2 pager;

    /**
     * The page is read when accept runs, not at construction: if the pager is on page 2 at that
     * moment, the list jumps to position 2.
     */
    @Override
    public final void accept(Object recyclerView) {
        ((RecyclerView) recyclerView).scrollToPosition(pager.getCurrentItem());
    }

    public PageScrollConsumer(ViewPager2 pagerView) {
        pager = pagerView;
    }
}
