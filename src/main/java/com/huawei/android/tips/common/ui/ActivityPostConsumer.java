package com.huawei.android.tips.common.ui;

import android.view.View;

import com.huawei.android.tips.common.column.TipsColumn;

import java.util.function.Consumer;

/**
 * Post `Activity` to handle fragment and `TipsColumn`
 *
 */
public final class ActivityPostConsumer implements Consumer<View> {
    private final BaseActivity activity;

    /**
     * Constructor for `ActivityPostConsumer`
     *
     * @param activity `BaseActivity` instance to handle fragment and `TipsColumn`
     */
    public ActivityPostConsumer(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Handle `TipsColumn` update to `Fragment`
     *
     * @param view `View` instance to post a `TipsColumn` update
     */
    @Override
    public void accept(View view) {
        Consumer<TipsColumn> dispatchConsumer = new TipsColumnDispatchConsumer(activity);
        // When view is null nothing is posted, and no fragment gets a column.
        if (view != null) {
            // Posted so the dispatch runs later on the view's UI thread; the consumer then updates
            // fragments and calls onReady.
            view.post(() -> TipsColumn.observeWidth(dispatchConsumer, view));
        }
    }
}
