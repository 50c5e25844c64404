// Stand-in: the UI kit's scroll-bar binder: the bar follows the scroll position of a list.
package com.huawei.uikit.hwscrollbarview.widget;

import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class HwScrollbarHelper {
    private HwScrollbarHelper() {
    }

    public static void bindRecyclerView(RecyclerView recyclerView, HwScrollbarView scrollbarView) {
        scrollbarView.setScrollSource(recyclerView::computeVerticalScrollRange,
                recyclerView::computeVerticalScrollOffset, recyclerView::computeVerticalScrollExtent);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                scrollbarView.invalidate();
            }
        });
    }

    /** A list view is measured in rows: all rows, the first shown, the rows shown. */
    public static void bindListView(ListView listView, HwScrollbarView scrollbarView) {
        scrollbarView.setScrollSource(listView::getCount, listView::getFirstVisiblePosition, listView::getChildCount);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                scrollbarView.invalidate();
            }
        });
    }
}
