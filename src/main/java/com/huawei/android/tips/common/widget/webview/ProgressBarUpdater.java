/*
 * Animator listener that copies each animated value into a ProgressBar, so the bar moves along
 * with a ValueAnimator.
 */
package com.huawei.android.tips.common.widget.webview;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

/**
 * 用于动画监听更新进度条
 */
public final class ProgressBarUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final ProgressBar progressBar;

    public ProgressBarUpdater(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does, or this cast
        // throws.
        int value = (Integer) animator.getAnimatedValue();
        progressBar.setProgress(value);
    }
}
