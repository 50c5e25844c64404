/*
 * Consumer that hands the one MotionEvent given at construction to each BaseFragment's
 * dispatchTouchEvent, so every fragment receives the same event object.
 */
package com.huawei.android.tips.common.ui;

import android.view.MotionEvent;

import java.util.function.Consumer;

/**
 * 向碎片分发触摸事件
 */
public final class TouchEventConsumer implements Consumer<BaseFragment> {
    public final MotionEvent event;

    public TouchEventConsumer(MotionEvent motionEvent) {
        this.event = motionEvent;
    }

    @Override
    public void accept(BaseFragment baseFragment) {
        baseFragment.dispatchTouchEvent(event);
    }
}
