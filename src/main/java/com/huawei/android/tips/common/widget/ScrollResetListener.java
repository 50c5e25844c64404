/*
 * When the animation ends, sets the layout's scrollOffset to 0, so startAutoScroll returns early
 * until a later scroll recomputes the offset.
 */
package com.huawei.android.tips.common.widget;

import android.animation.Animator;

class ScrollResetListener extends AnimationUtils2.AnimationCallbacks {
    final SmoothScrollTopLayout layout;

    ScrollResetListener(SmoothScrollTopLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.layout.scrollOffset = 0;
    }
}
