/*
 * When the fade ends, returns the bar to progress 0, hidden and fully opaque, and clears the state
 * so animateProgress accepts requests again.
 */
package com.huawei.android.tips.common.widget.webview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ProgressBar;

/**
 * ProgressBar 动画，负责动画完成之后重置状态
 */
class ProgressResetListener extends AnimatorListenerAdapter {
    final ProgressBar progressBar;

    final ProgressBarAnimator.AnimationState animationState;

    ProgressResetListener(ProgressBar bar, ProgressBarAnimator.AnimationState state) {
        progressBar = bar;
        animationState = state;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        progressBar.setProgress(0);
        progressBar.setVisibility(View.GONE);
        // Alpha is restored to 1 while the bar is GONE, so the bar is visible the next time it is
        // shown without another fade-in.
        progressBar.setAlpha(1.0f);
        animationState.setFinishing(false);
        animationState.setProgress(0);
    }
}
