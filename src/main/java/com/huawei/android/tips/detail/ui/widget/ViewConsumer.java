package com.huawei.android.tips.detail.ui.widget;

import android.view.View;

import java.util.function.Consumer;

/**
 * Passes the stored view to the androidx.core.util.Consumer it receives. Any other argument type throws
 * ClassCastException.
 */
public final class ViewConsumer implements Consumer {
    public final View view;

    @Override
    public final void accept(Object obj) {
        View view = this.view;
        ((androidx.core.util.Consumer) obj).accept(view);
    }

    public ViewConsumer(View view) {
        this.view = view;
    }
}
