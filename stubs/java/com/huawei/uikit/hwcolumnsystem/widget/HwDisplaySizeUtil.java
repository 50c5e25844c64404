// Stand-in: the UI kit's display-size helper. A plain phone has no cutout, so its safe insets are 0.
package com.huawei.uikit.hwcolumnsystem.widget;

import android.graphics.Rect;

public final class HwDisplaySizeUtil {
    private HwDisplaySizeUtil() {
    }

    public static Rect getDisplaySafeInsets() {
        return new Rect();
    }
}
