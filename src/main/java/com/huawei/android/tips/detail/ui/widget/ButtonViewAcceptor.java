/*
 * Consumer that holds one View and hands it to whatever androidx Consumer callback it is given, so
 * a stored callback can receive the view later.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.view.View;

import java.util.function.Consumer;

/**
 * ButtonViewAcceptor
 *
 */
public final class ButtonViewAcceptor implements Consumer<androidx.core.util.Consumer> {
    public final View view;

    public ButtonViewAcceptor(View currentView) {
        view = currentView;
    }

    @Override
    public void accept(androidx.core.util.Consumer callback) {
        // The callback is a raw androidx Consumer, so the view goes in unchecked as Object.
        callback.accept(view);
    }
}
