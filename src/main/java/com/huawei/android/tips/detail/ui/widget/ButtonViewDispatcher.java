package com.huawei.android.tips.detail.ui.widget;

import android.view.View;

import androidx.core.e.a_2;

import java.util.function.Consumer;

/**
 * ButtonViewDispatcher
 *
 */
public final class ButtonViewDispatcher implements Consumer<a_2> {
    public final View view;

    public ButtonViewDispatcher(View emailView) {
        view = emailView;
    }

    @Override
    public void accept(a_2 callback) {
        // Every callback receives the same view, the one captured at construction.
        callback.accept(view);
    }
}
