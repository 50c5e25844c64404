package com.huawei.android.tips.detail.ui;

import android.view.View;

import com.huawei.android.tips.common.widget.EmptyPageView;

import java.util.function.Consumer;

/**
 * A singleton consumer implements {@link Consumer} for {@link EmptyPageView}.
 * <p>
 * Show the page with the type "failure".
 */
public final class FailureEmptyPageConsumer implements Consumer<EmptyPageView> {
    public static final FailureEmptyPageConsumer INSTANCE = new FailureEmptyPageConsumer();

    private FailureEmptyPageConsumer() {
    }

    @Override
    public void accept(EmptyPageView emptyPageView) {
        // Makes the view visible, then sets FAILURE; FailureRetryClickListener reacts only to
        // clicks on this page type.
        emptyPageView.setVisibility(View.VISIBLE);
        emptyPageView.setPageState(EmptyPageView.EmptyPageType.FAILURE, false);
    }
}
