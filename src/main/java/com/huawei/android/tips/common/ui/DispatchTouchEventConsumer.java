/*
 * Forwards one MotionEvent, held as a single shared object, to each BaseFragment it is applied to
 * through that fragment's dispatchTouchEvent.
 */
package com.huawei.android.tips.common.ui;

import android.view.MotionEvent;

import java.util.function.Consumer;

public final class DispatchTouchEventConsumer implements Consumer<BaseFragment> {
    private final MotionEvent motionEvent;

    public DispatchTouchEventConsumer(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }

    @Override
    public void accept(BaseFragment baseFragment) {
        baseFragment.dispatchTouchEvent(motionEvent);
    }
}
