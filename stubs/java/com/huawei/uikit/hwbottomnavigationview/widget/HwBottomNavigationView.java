// Stand-in: the UI kit's bottom navigation bar (Material's BottomNavigationView).
package com.huawei.uikit.hwbottomnavigationview.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HwBottomNavigationView extends BottomNavigationView {
    public HwBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
