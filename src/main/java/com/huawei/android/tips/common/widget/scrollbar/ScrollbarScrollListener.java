/*
 * Redraws the scrollbar on every scroll change of the list it is set on; the coordinates passed in
 * are not used.
 */
package com.huawei.android.tips.common.widget.scrollbar;

import android.view.View;

public final class ScrollbarScrollListener implements View.OnScrollChangeListener {
    public final TipsScrollbarView scrollbarView;

    public ScrollbarScrollListener(TipsScrollbarView scrollbarView) {
        this.scrollbarView = scrollbarView;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        scrollbarView.updateScrollbar();
    }
}
