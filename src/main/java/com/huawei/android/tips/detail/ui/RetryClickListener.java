package com.huawei.android.tips.detail.ui;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Retry of a failed web detail: the retry progress runs 0 to 100 over 400 ms while the page is
 * loaded again.
 */
public final class RetryClickListener implements View.OnClickListener {
    private final H5DetailFragment fragment;

    public RetryClickListener(H5DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(400L);
        valueAnimator.setIntValues(0, 100);
        valueAnimator.addUpdateListener(fragment::onProgressAnimated);
        valueAnimator.start();
        fragment.loadData();
    }
}
