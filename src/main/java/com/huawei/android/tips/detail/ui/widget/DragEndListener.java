package com.huawei.android.tips.detail.ui.widget;

import android.animation.Animator;

import com.huawei.android.tips.common.widget.AnimationUtils2;

/**
 * Puts the control bar back at its layout position once the drag-end animation finishes.
 */
final class DragEndListener extends AnimationUtils2.AnimationCallbacks {
    private final TipsControlBar controlBar;

    DragEndListener(TipsControlBar controlBar) {
        this.controlBar = controlBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        controlBar.offsetX = 0;
        controlBar.offsetY = 0;
        controlBar.invalidate();
    }
}
