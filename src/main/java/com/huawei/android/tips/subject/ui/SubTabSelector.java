/*
 * Selects the captured tab index on each given HwSubTabWidget. Because the index is fixed when
 * built, one instance always selects the same tab.
 */
package com.huawei.android.tips.subject.ui;

import com.huawei.uikit.hwsubtab.widget.HwSubTabWidget;

import java.util.function.Consumer;

public final class SubTabSelector implements Consumer {
    public final int tabIndex;

    @Override
    public final void accept(Object s){
        int index = this.tabIndex;
        HwSubTabWidget widget = (HwSubTabWidget) s;
        widget.setSubTabSelected(index);
    }

    public SubTabSelector(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
