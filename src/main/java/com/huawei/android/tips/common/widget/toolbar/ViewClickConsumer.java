/*
 * Calls each View.OnClickListener it is applied to with one fixed view as the clicked view, as
 * used for back clicks.
 */
package com.huawei.android.tips.common.widget.toolbar;

import android.view.View;

import java.util.function.Consumer;

public final class ViewClickConsumer implements Consumer<View.OnClickListener> {
    public final View view;

    public ViewClickConsumer(View viewParam) {
        view = viewParam;
    }

    @Override
    public final void accept(View.OnClickListener listener) {
        listener.onClick(view);
    }
}
