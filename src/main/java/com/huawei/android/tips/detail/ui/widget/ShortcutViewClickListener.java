/*
 * Click listener that forwards each click, with the clicked view wrapped in a ViewClickDispatcher,
 * to the phone view's viewClickListener. Clicks are ignored while that listener is null.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.view.View;

import java.util.Optional;

/**
 * ShortcutViewClickListener
 *
 */
public final class ShortcutViewClickListener implements View.OnClickListener {
    public final ShortcutViewPhoneImpl phoneView;

    public ShortcutViewClickListener(ShortcutViewPhoneImpl view) {
        phoneView = view;
    }

    @Override
    public void onClick(View view) {
        // Read on every click, so a listener set later takes effect.
        Optional.ofNullable(phoneView.viewClickListener)
            .ifPresent(new ViewClickDispatcher(view));
    }
}
