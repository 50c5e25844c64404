/*
 * Consumer that holds one MotionEvent and hands it to the given RecyclerView's dispatchTouchEvent,
 * behaving the same as RecyclerTouchDispatcher.
 */
package com.huawei.tips.ui.banner;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Consumer;

/**
 * ViewGroupTouchDispatcher函数密封类
 *
 */
public final class ViewGroupTouchDispatcher implements Consumer {
    public final MotionEvent event;

    public ViewGroupTouchDispatcher(MotionEvent event) {
        this.event = event;
    }

    @Override
    public final void accept(Object param) {
        ((RecyclerView) param).dispatchTouchEvent(event);
    }
}
