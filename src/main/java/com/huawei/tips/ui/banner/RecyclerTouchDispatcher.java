/*
 * Consumer that holds one MotionEvent and hands it to the dispatchTouchEvent of the RecyclerView
 * it receives, ignoring whether the event was handled.
 */
package com.huawei.tips.ui.banner;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Consumer;

/**
 * RecyclerTouchDispatcher函数密封类
 *
 */
public final class RecyclerTouchDispatcher implements Consumer {
    public final MotionEvent event;

    public RecyclerTouchDispatcher(MotionEvent event) {
        this.event = event;
    }

    @Override
    public final void accept(Object param) {
        ((RecyclerView) param).dispatchTouchEvent(event);
    }
}
