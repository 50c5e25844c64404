/*
 * Consumer that feeds one MotionEvent, captured at construction, to whichever GestureDetector it
 * receives; the detector's boolean result is discarded.
 */
package com.huawei.android.tips.common.widget.webview;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.function.Consumer;

/**
 * 将触摸事件分发给GestureDetector
 */
public final class TouchEventDispatcher implements Consumer<GestureDetector> {
    private final MotionEvent event;

    public TouchEventDispatcher(MotionEvent event) {
        this.event = event;
    }

    @Override
    public void accept(GestureDetector gestureDetector) {
        gestureDetector.onTouchEvent(event);
    }
}
