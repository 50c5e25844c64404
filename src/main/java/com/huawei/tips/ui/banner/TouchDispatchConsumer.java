/*
 * Forwards one stored MotionEvent to a RecyclerView's dispatchTouchEvent. The banner uses it to
 * pass the current move events of a horizontal drag to the pager's inner list.
 */
package com.huawei.tips.ui.banner;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Consumer;

public final class TouchDispatchConsumer implements Consumer {

    public final MotionEvent event;

    @Override
    public final void accept(Object obj) {
        MotionEvent motionEvent = this.event;
        ((RecyclerView) obj).dispatchTouchEvent(motionEvent);
    }

    public TouchDispatchConsumer(MotionEvent motionEvent) {
        this.event = motionEvent;
    }
}
