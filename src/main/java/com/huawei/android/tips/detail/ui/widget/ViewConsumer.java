package com.huawei.android.tips.detail.ui.widget;

import android.view.View;

import androidx.core.e.a_2;

import java.util.function.Consumer;

/**
 * Passes the stored view to the a_2 it receives. Any other argument type throws
 * ClassCastException.
 */
public final class ViewConsumer implements Consumer {
    public final View view;

    @Override
    public final void accept(Object obj) {
        View view = this.view;
        ((a_2) obj).accept(view);
    }

    public ViewConsumer(View view) {
        this.view = view;
    }
}
