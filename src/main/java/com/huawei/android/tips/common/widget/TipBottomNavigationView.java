/*
 * Bottom navigation view whose onApplyWindowInsets returns the insets unchanged without calling
 * the parent, so HwBottomNavigationView's own inset handling in that method does not run.
 */
package com.huawei.android.tips.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;

import com.huawei.uikit.hwbottomnavigationview.widget.HwBottomNavigationView;

/**
 * Tips BottomNavigationView
 */
public class TipBottomNavigationView extends HwBottomNavigationView {

    public TipBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        return insets;
    }
}
