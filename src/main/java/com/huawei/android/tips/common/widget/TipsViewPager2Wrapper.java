/*
 * Keeps horizontal swipes from being intercepted by ancestors. Every touch event goes through a
 * GestureDetector, and the first mostly-horizontal scroll in a gesture asks the parent to stop
 * intercepting. The event is then handed to DispatchTouchConsumer with the RecyclerView found as
 * the first child of a ViewPager2 first child. dispatchTouchEvent always reports the event as
 * handled.
 */
package com.huawei.android.tips.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Optional;

public class TipsViewPager2Wrapper extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;
    private final GestureDetector gestureDetector;

    public TipsViewPager2Wrapper(@NonNull Context context) {
        this(context, (AttributeSet) null);
    }

    public TipsViewPager2Wrapper(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, DEFAULT_VALUE);
    }

    public TipsViewPager2Wrapper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Reset on every down event, so the disallow request is made at most once per gesture.
            boolean requestedDisallow = false;

            @Override
            public boolean onDown(MotionEvent e) {
                requestedDisallow = false;
                return super.onDown(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A distanceX of 12 against a distanceY of 5 asks the parent; 4 against 9 does
                // not, which leaves vertical scrolls to ancestors.
                if (!requestedDisallow && Math.abs(distanceX) > Math.abs(distanceY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    requestedDisallow = true;
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Optional.ofNullable(gestureDetector).ifPresent(new GestureTouchConsumer(ev));
        Optional.ofNullable(getChildAt(DEFAULT_VALUE))
            .filter(IsViewPager2Predicate.INSTANCE)
            .map(ToViewPager2Function.INSTANCE)
            .map(FirstChildFunction.INSTANCE)
            .filter(IsRecyclerViewPredicate.INSTANCE)
            .map(ToRecyclerViewFunction.INSTANCE)
            .ifPresent(new DispatchTouchConsumer(ev));
        // super.dispatchTouchEvent is never called, so this frame's normal child dispatch is
        // skipped and only the RecyclerView chain above receives events.
        return true;
    }
}
