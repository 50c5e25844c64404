/*
 * Turns animated values into incremental vertical scrolls of a RecyclerView by remembering the
 * previous value. The layout argument is not stored.
 */
package com.huawei.android.tips.common.widget;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.android.tips.base.utils.ViewUtils;

class ScrollAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    final int initialValue;

    final RecyclerView recyclerView;

    private int lastValue;

    ScrollAnimatorUpdater(SmoothScrollTopLayout layout, int initialValue,
                          RecyclerView recyclerView) {
        this.initialValue = initialValue;
        this.recyclerView = recyclerView;
        this.lastValue = initialValue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int i = ViewUtils.toInt(animator.getAnimatedValue());
        // Scrolls by the previous value minus the new one. Going 300, 250, 180 scrolls 50 and then
        // 70, totalling start minus current.
        this.recyclerView.scrollBy(0, this.lastValue - i);
        this.lastValue = i;
    }
}
