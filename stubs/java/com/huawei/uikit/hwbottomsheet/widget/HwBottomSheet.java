// Stand-in: the UI kit's bottom sheet (a FrameLayout); the code reads only its sheet states.
package com.huawei.uikit.hwbottomsheet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HwBottomSheet extends FrameLayout {
    public HwBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public enum SheetState {
        COLLAPSED,
        ANCHORED,
        EXPANDED
    }
}
