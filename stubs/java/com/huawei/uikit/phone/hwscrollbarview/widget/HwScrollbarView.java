// Stand-in: the UI kit's phone scroll bar (the UI kit's scroll bar).
package com.huawei.uikit.phone.hwscrollbarview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwScrollbarView extends com.huawei.uikit.hwscrollbarview.widget.HwScrollbarView {
    public HwScrollbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
