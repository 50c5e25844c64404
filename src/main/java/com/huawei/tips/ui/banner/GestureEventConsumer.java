/*
 * Consumer that holds one MotionEvent and passes it to the onTouchEvent of the GestureDetector it
 * receives; the detector's boolean result is discarded.
 */
package com.huawei.tips.ui.banner;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.function.Consumer;

/**
 * GestureEventConsumer函数密封类
 *
 */
public final class GestureEventConsumer implements Consumer {
    public final MotionEvent event;

    public GestureEventConsumer(MotionEvent event) {
        this.event = event;
    }

    @Override
    public final void accept(Object param) {
        ((GestureDetector) param).onTouchEvent(event);
    }
}
