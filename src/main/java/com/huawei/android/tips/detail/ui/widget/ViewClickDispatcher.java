/*
 * Consumer that invokes any OnClickListener it receives with the view captured at construction, so
 * a listener held in an Optional can be fired with that view.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.view.View;

import java.util.function.Consumer;

/**
 * ViewClickDispatcher
 *
 */
public final class ViewClickDispatcher implements Consumer<View.OnClickListener> {
    public final View view;

    public ViewClickDispatcher(View currentView) {
        view = currentView;
    }

    @Override
    public void accept(View.OnClickListener listener) {
        // The listener runs synchronously on the caller's thread.
        listener.onClick(view);
    }
}
