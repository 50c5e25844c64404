/*
 * Calls each View.OnClickListener it is applied to with one fixed view, which is captured at
 * construction and passed as the clicked view.
 */
package com.huawei.android.tips.common.widget.toolbar;

import android.view.View;

import java.util.function.Consumer;

public final class LabelClickConsumer implements Consumer<View.OnClickListener> {
    public final View view;

    public LabelClickConsumer(final View viewParam) {
        this.view = viewParam;
    }

    @Override
    public final void accept(View.OnClickListener listener) {
        listener.onClick(view);
    }
}
