/*
 * Links a scrollbar view and a list so that each follows the other. List scrolls and over-scrolls
 * redraw the scrollbar, and scrollbar drags scroll the list. The over-scroll offset is read from
 * the list's vertical translation. Binding happens at most once per scrollbar, because it is
 * skipped once the scrollbar already holds a scrollable view.
 */
package com.huawei.android.tips.common.widget.scrollbar;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.uikit.hwrecyclerview.widget.HwOnOverScrollListener;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;

import huawei.android.widget.HwSafeInsetsShareable;

/**
 * Scrollbar binder.
 */
public class ScrollbarBinder {
    public static void attachScrollbar(RecyclerView recyclerView, TipsScrollbarView scrollbarView) {
        // Only bind when both views exist and the scrollbar is not yet bound to a view
        boolean hasUnLayout = recyclerView != null && scrollbarView != null && scrollbarView.getScrollableView()
                == null;
        if (!hasUnLayout) {
            return;
        }
        scrollbarView.setScrollableView(recyclerView);
        // Android keeps only one scroll-change listener per view, so this replaces any listener
        // the list already had.
        recyclerView.setOnScrollChangeListener(new ScrollbarScrollListener(scrollbarView));
        scrollbarView.setOnFastScrollListener(new FastScrollDelegate(recyclerView));
        scrollbarView.setOverScrollProxy(new TipsOverScrollProxy() {
            @Override
            public int getOverScrollOffset() {
                // Over-scroll shows up as translation of the list; a translationY of 30.0 gives an
                // offset of -30.
                return -(int) recyclerView.getTranslationY();
            }

            @Override
            public boolean isOverScroll() {
                // Truncation to int means a translation under one pixel, such as 0.6, counts as
                // not over-scrolled.
                return (int) recyclerView.getTranslationY() != 0;
            }
        });
        if (recyclerView instanceof HwRecyclerView) {
            ((HwRecyclerView) recyclerView).addOverScrollListener(new HwOnOverScrollListener() {
                @Override
                public void onOverScrollStart() {
                }

                @Override
                public void onOverScrolled(float overScrollOffset) {
                    // Redraws on each over-scroll step so the scrollbar tracks the changing
                    // translation.
                    scrollbarView.updateScrollbar();
                }

                @Override
                public void onOverScrollEnd() {
                }
            });
        }
        if (recyclerView instanceof HwSafeInsetsShareable) {
            ((HwSafeInsetsShareable) recyclerView).addSharedView(scrollbarView, 1);
        }
    }
}
