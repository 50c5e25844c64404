/*
 * Feeds one stored MotionEvent into the GestureDetector passed to accept and discards the
 * detector's boolean result; other argument types fail the cast.
 */
package com.huawei.android.tips.common.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.function.Consumer;

public final class GestureTouchConsumer implements Consumer {
    public final MotionEvent event;

    public GestureTouchConsumer(MotionEvent event) {
        this.event = event;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ((GestureDetector) obj).onTouchEvent(this.event);
    }
}
