/*
 * Consumer that stops a view taking clicks and fades it from 1.0 to 0.0 alpha through
 * AnimHelper.fadeView. Its end callback invokes the phone view's dismiss listener.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.view.View;

import com.huawei.android.tips.detail.anim.AnimHelper;

import java.util.function.Consumer;

/**
 * FadeOutViewConsumer
 *
 */
public final class FadeOutViewConsumer implements Consumer<View> {
    public final ShortcutViewPhoneImpl phoneView;

    public FadeOutViewConsumer(ShortcutViewPhoneImpl view) {
        phoneView = view;
    }

    @Override
    public void accept(View view) {
        // Clicks are turned off at once, before the fade starts, so taps during the fade are
        // ignored.
        view.setClickable(false);
        AnimHelper.fadeView(view, 1.0f, 0.0f, new ShortcutPhoneDismissListener(phoneView));
    }
}
