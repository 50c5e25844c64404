/*
 * Touch listener singleton that returns false for every event, so it never consumes a touch and
 * the view's normal touch and click handling still run.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {
    public static final NoOpTouchListener INSTANCE = new NoOpTouchListener();

    private NoOpTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
