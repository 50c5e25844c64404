// Stand-in: one tab of the UI kit's sub-tab strip.
package com.huawei.uikit.hwsubtab.widget;

import android.widget.TextView;

public class HwSubTab {
    final TextView view;
    final HwSubTabListener listener;
    int position = -1;

    HwSubTab(TextView view, HwSubTabListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public int getPosition() {
        return position;
    }
}
