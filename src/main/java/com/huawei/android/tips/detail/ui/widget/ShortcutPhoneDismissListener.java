/*
 * Listener attached by FadeOutViewConsumer that calls the phone view's PopupWindow dismiss
 * listener, if one is set, once the fade-out ends. Dismissal is reported only after the view has
 * reached alpha 0.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.view.animation.Animation;
import android.widget.PopupWindow;

import com.huawei.android.tips.detail.anim.DefaultAnimListener;

import java.util.Optional;

/**
 * ShortcutPhoneDismissListener
 *
 */
class ShortcutPhoneDismissListener implements DefaultAnimListener {
    final ShortcutViewPhoneImpl phoneView;

    ShortcutPhoneDismissListener(ShortcutViewPhoneImpl view) {
        phoneView = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The listener is read at end time; a null one simply results in no call.
        Optional.ofNullable(phoneView.dismissListener)
            .ifPresent(PopupWindow.OnDismissListener::onDismiss);
    }
}
