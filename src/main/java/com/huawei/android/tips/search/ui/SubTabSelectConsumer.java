/*
 * Selects the sub-tab at a captured index on a HwSubTabWidget, so callers can apply it to an
 * Optional widget with ifPresent.
 */
package com.huawei.android.tips.search.ui;

import com.huawei.uikit.phone.hwsubtab.widget.HwSubTabWidget;

import java.util.function.Consumer;

public final class SubTabSelectConsumer implements Consumer {
    public final int tabIndex;

    @Override
    public final void accept(Object o) {
        ((HwSubTabWidget) o).setSubTabSelected(this.tabIndex);
    }

    public SubTabSelectConsumer(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
