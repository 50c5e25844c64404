/*
 * Replays one stored MotionEvent into the RecyclerView passed to accept, on every call; an
 * argument that is not a RecyclerView fails the cast with ClassCastException.
 */
package com.huawei.android.tips.common.widget;

import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Consumer;

public final class DispatchTouchConsumer implements Consumer {
    public final MotionEvent event;

    public DispatchTouchConsumer(MotionEvent event) {
        this.event = event;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ViewGroup group = (RecyclerView) obj;
        group.dispatchTouchEvent(this.event);
    }
}
