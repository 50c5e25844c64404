/*
 * Contract for reporting whether an over-scroll is in progress and its current offset.
 */
package com.huawei.android.tips.common.widget.scrollbar;

public interface TipsOverScrollProxy {
    int getOverScrollOffset();

    boolean isOverScroll();
}
