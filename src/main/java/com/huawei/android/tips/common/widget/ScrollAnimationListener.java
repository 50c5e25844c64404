/*
 * On each ValueAnimator frame, scrolls the given SmoothScrollTopLayout to x 0 and y equal to the
 * animated value, which must be an Integer, as from ValueAnimator.ofInt, or the cast fails.
 */
package com.huawei.android.tips.common.widget;

import android.animation.ValueAnimator;

public final class ScrollAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SmoothScrollTopLayout topLayout;

    public ScrollAnimationListener(SmoothScrollTopLayout topLayout) {
        this.topLayout = topLayout;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.topLayout.scrollTo(0, ((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
