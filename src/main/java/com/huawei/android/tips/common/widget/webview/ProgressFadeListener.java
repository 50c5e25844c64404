/*
 * End listener for the completion animator. It starts a 300 ms alpha fade from 1 to 0 and gives
 * that fade a ProgressResetListener on the same state.
 */
package com.huawei.android.tips.common.widget.webview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.widget.ProgressBar;

/**
 * ProgressBar 动画，负责淡出直至不可见
 */
class ProgressFadeListener extends AnimatorListenerAdapter {
    final ProgressBar progressBar;

    final ProgressBarAnimator.AnimationState animationState;

    ProgressFadeListener(ProgressBar bar, ProgressBarAnimator.AnimationState state) {
        progressBar = bar;
        animationState = state;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(progressBar, "alpha", 1.0f, 0.0f);
        fadeAnimator.setDuration(300L);
        fadeAnimator.addListener(new ProgressResetListener(progressBar, animationState));
        fadeAnimator.start();
        // The fade replaces the finished animator in the state, so cancelAnimation can still stop
        // the bar during the fade.
        animationState.setAnimator(fadeAnimator);
    }
}
