/*
 * Sets a sub-tab widget's accessibility importance to 4. That is Android's value for hiding the
 * view and all of its descendants from accessibility services.
 */
package com.huawei.android.tips.search.ui;

import com.huawei.uikit.phone.hwsubtab.widget.HwSubTabWidget;

import java.util.function.Consumer;

public final class SubTabAccessibilityHider implements Consumer {
    public static final SubTabAccessibilityHider INSTANCE = new SubTabAccessibilityHider();

    @Override
    public final void accept(Object o) {
        ((HwSubTabWidget) o).setImportantForAccessibility(4);
    }

    private SubTabAccessibilityHider() {}
}
