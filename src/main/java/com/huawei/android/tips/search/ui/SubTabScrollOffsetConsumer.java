/*
 * Applies a captured tab position and scroll offset to a HwSubTabWidget through
 * setSubTabScrollingOffsets. Both values are fixed at construction, so each new offset needs a new
 * consumer.
 */
package com.huawei.android.tips.search.ui;

import com.huawei.uikit.phone.hwsubtab.widget.HwSubTabWidget;

import java.util.function.Consumer;

public final class SubTabScrollOffsetConsumer implements Consumer {
    public final int position;
    public final float offset;

    @Override
    public final void accept(Object o) {
        ((HwSubTabWidget) o).setSubTabScrollingOffsets(this.position, this.offset);
    }

    public SubTabScrollOffsetConsumer(int position, float offset) {
        this.position = position;
        this.offset = offset;
    }
}
