/*
 * Listener for the fade-in started by FadeInViewConsumer. At start it makes the phone view's
 * scroll bar view visible; at end it releases the adapter's selected view holder if an adapter
 * exists. Callbacks not overridden come from DefaultAnimListener.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.view.animation.Animation;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.detail.adapter.ShortcutRecyclerAdapter;
import com.huawei.android.tips.detail.anim.DefaultAnimListener;

import java.util.Optional;

/**
 * ShortcutPhoneAnimListener
 *
 */
class ShortcutPhoneAnimListener implements DefaultAnimListener {
    final ShortcutViewPhoneImpl phoneView;

    ShortcutPhoneAnimListener(ShortcutViewPhoneImpl view) {
        phoneView = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The scroll bar appears as soon as the fade begins, not after it completes.
        ViewUtils.setVisible(phoneView.scrollbarView, true);
    }

    /**
     * A null adapter is skipped through Optional, so ending without an adapter is harmless.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // release selected ViewHolder
        Optional.ofNullable(phoneView.adapter).ifPresent(ShortcutRecyclerAdapter::releaseSelectedView);
    }
}
