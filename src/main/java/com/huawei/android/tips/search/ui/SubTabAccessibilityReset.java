/*
 * Shared, stateless consumer that returns a sub tab widget to automatic accessibility importance,
 * letting the system decide whether it is reported; renderResults applies it when device groups
 * exist.
 */
package com.huawei.android.tips.search.ui;

import android.view.View;

import com.huawei.uikit.phone.hwsubtab.widget.HwSubTabWidget;

import java.util.function.Consumer;

/**
 * Restores the default accessibility importance of the sub tab widget
 */
public final class SubTabAccessibilityReset implements Consumer<HwSubTabWidget> {
    public static final SubTabAccessibilityReset INSTANCE = new SubTabAccessibilityReset();

    private SubTabAccessibilityReset() {}

    @Override
    public void accept(HwSubTabWidget tab) {
        tab.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }
}
