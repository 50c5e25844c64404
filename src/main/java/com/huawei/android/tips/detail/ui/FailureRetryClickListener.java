/*
 * Retries a card detail load when the user clicks an empty page in the failure state, animating
 * the fragment's progress bar while loadData runs.
 */
package com.huawei.android.tips.detail.ui;

import android.animation.ValueAnimator;

import com.huawei.android.tips.common.widget.EmptyPageView;

/**
 * A listener implements {@link EmptyPageView.OnPageClickListener} for {@link CardDetailFragment}.
 * <p>
 * Retry to load data when the load is failure.
 */
public final class FailureRetryClickListener implements EmptyPageView.OnPageClickListener {
    private final CardDetailFragment fragment;

    public FailureRetryClickListener(CardDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageClick(EmptyPageView emptyPageView, EmptyPageView.EmptyPageType emptyPageType) {
        // Clicks on any other page type, such as no data, do nothing.
        if (emptyPageType != EmptyPageView.EmptyPageType.FAILURE) {
            return;
        }
        // Feeds values 0 to 100 over 400 ms to updateProgressBar; the animation is started before
        // loadData and is not waited on.
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(400L);
        valueAnimator.setIntValues(0, 100);
        valueAnimator.addUpdateListener(animation -> fragment.updateProgressBar(animation));
        valueAnimator.start();
        fragment.loadData();
    }
}
