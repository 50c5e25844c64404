/*
 * Consumer that keeps a single View and passes it to each androidx Consumer callback it receives,
 * reversing the usual direction of the call.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.view.View;

import java.util.function.Consumer;

/**
 * ButtonViewDispatcher
 *
 */
public final class ButtonViewDispatcher implements Consumer<androidx.core.util.Consumer> {
    public final View view;

    public ButtonViewDispatcher(View emailView) {
        view = emailView;
    }

    @Override
    public void accept(androidx.core.util.Consumer callback) {
        // Raw-typed callback, so no generic check applies to the view handed over.
        callback.accept(view);
    }
}
