/*
 * Holds a tab index and a scroll offset, and applies both to a given HwSubTabWidget through
 * setSubTabScrollingOffsets. The values are fixed, so each new scroll position needs a new
 * instance.
 */
package com.huawei.android.tips.subject.ui;

import com.huawei.uikit.hwsubtab.widget.HwSubTabWidget;

import java.util.function.Consumer;

public final class SubTabScrollDispatcher implements Consumer {
    public final int tabIndex;
    public final float offset;

    @Override
    public final void accept(Object s){
        int index = this.tabIndex;
        float scrollOffset = this.offset;

        ((HwSubTabWidget) s).setSubTabScrollingOffsets(index, scrollOffset);
    }

    public SubTabScrollDispatcher(int tabIndex, float offset) {
        this.tabIndex = tabIndex;
        this.offset = offset;
    }
}
