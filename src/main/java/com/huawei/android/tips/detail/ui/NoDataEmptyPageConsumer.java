package com.huawei.android.tips.detail.ui;

import android.view.View;

import com.huawei.android.tips.common.widget.EmptyPageView;

import java.util.function.Consumer;

/**
 * A singleton consumer implements {@link Consumer} for {@link EmptyPageView}.
 * <p>
 * Show the page with the type "no data".
 */
public final class NoDataEmptyPageConsumer implements Consumer<EmptyPageView> {
    public static final NoDataEmptyPageConsumer INSTANCE = new NoDataEmptyPageConsumer();

    private NoDataEmptyPageConsumer() {
    }

    @Override
    public void accept(EmptyPageView emptyPageView) {
        // Same steps as FailureEmptyPageConsumer but with NO_DATA; FailureRetryClickListener
        // ignores clicks on this type, so no retry follows.
        emptyPageView.setVisibility(View.VISIBLE);
        emptyPageView.setPageState(EmptyPageView.EmptyPageType.NO_DATA, false);
    }
}
