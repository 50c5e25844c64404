// Stand-in: the UI kit's phone sub-tab strip (the UI kit's sub-tab strip).
package com.huawei.uikit.phone.hwsubtab.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwSubTabWidget extends com.huawei.uikit.hwsubtab.widget.HwSubTabWidget {
    public HwSubTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
