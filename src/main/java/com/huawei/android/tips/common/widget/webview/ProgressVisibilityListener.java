/*
 * Start listener that sets the bar VISIBLE as soon as an animation begins, undoing the GONE state
 * left by a completed fade-and-reset cycle.
 */
package com.huawei.android.tips.common.widget.webview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ProgressBar;

/**
 * ProgressBar 动画，负责确保进度条可见
 */
class ProgressVisibilityListener extends AnimatorListenerAdapter {
    final ProgressBar progressBar;

    ProgressVisibilityListener(ProgressBar bar) {
        progressBar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        progressBar.setVisibility(View.VISIBLE);
    }
}
