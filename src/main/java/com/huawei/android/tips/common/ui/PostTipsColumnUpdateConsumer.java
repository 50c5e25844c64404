package com.huawei.android.tips.common.ui;

import android.view.View;

import com.huawei.android.tips.common.column.TipsColumn;

import java.util.function.Consumer;

/**
 * Post `TipsColumn` update to `Fragment`
 *
 */
public final class PostTipsColumnUpdateConsumer implements Consumer<BaseDialogWindowActivity> {
    private final BaseFragment fragment;

    /**
     * Constructor for `PostTipsColumnUpdateConsumer`
     *
     * @param fragment `Fragment` instance to update the `TipsColumn`
     */
    public PostTipsColumnUpdateConsumer(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Post the `TipsColumn` update to `Fragment`
     *
     * @param activity BaseDialogWindowActivity to broadcast the `TipsColumn` update
     */
    @Override
    public void accept(BaseDialogWindowActivity activity) {
        Consumer<TipsColumn> consumer = fragment::onTipsColumnUpdateImp;
        View view = activity.contentContainer;
        // When contentContainer is null nothing is posted, and the fragment gets no column update.
        if (view != null) {
            // Posting runs the update later on the view's UI thread instead of inside this call.
            view.post(() -> TipsColumn.emitWidth(consumer, view));
        }
    }
}
