package com.huawei.android.tips.detail.ui.widget;

import android.view.View;

import androidx.core.e.a_2;

import java.util.function.Consumer;

/**
 * ButtonViewAcceptor
 *
 */
public final class ButtonViewAcceptor implements Consumer<a_2> {
    public final View view;

    public ButtonViewAcceptor(View currentView) {
        view = currentView;
    }

    @Override
    public void accept(a_2 callback) {
        // Every callback receives the view fixed at construction, whatever else has changed.
        callback.accept(view);
    }
}
