/*
 * Animator listener that writes each animated value both to a ProgressBar and to a
 * ProgressBarAnimator.AnimationState, so the two get the same number on every frame.
 */
package com.huawei.android.tips.common.widget.webview;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

/**
 * 动画栏进度状态更新监听
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ProgressBar progressBar;

    private final ProgressBarAnimator.AnimationState callback;

    public ProgressUpdateListener(ProgressBar progressBar, ProgressBarAnimator.AnimationState callback) {
        this.progressBar = progressBar;
        this.callback = callback;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Needs an Integer-valued animator such as ValueAnimator.ofInt; a frame value of 40, for
        // example, sets both the bar and the state to 40.
        int value = (Integer) animation.getAnimatedValue();
        progressBar.setProgress(value);
        callback.setProgress(value);
    }
}
