/*
 * Consumer that makes a view clickable and fades it in over 300 ms, with a
 * ShortcutPhoneAnimListener attached. That listener shows the scroll bar at the start and releases
 * the adapter's selected view at the end. FadeOutViewConsumer does the reverse.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.function.Consumer;

/**
 * FadeInViewConsumer
 *
 */
public final class FadeInViewConsumer implements Consumer<View> {
    public final ShortcutViewPhoneImpl phoneView;

    public FadeInViewConsumer(ShortcutViewPhoneImpl view) {
        phoneView = view;
    }

    @Override
    public void accept(View view) {
        // Clicks are re-enabled before the fade, undoing FadeOutViewConsumer's
        // setClickable(false).
        view.setClickable(true);
        ShortcutPhoneAnimListener listener = new ShortcutPhoneAnimListener(phoneView);
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        // 300L is in milliseconds, as Animation.setDuration expects.
        animation.setDuration(300L);
        // fillAfter keeps the final alpha of 1.0 once the animation ends instead of reverting.
        animation.setFillAfter(true);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
        // Made visible in the same pass, so the fade is seen starting from alpha 0.
        view.setVisibility(View.VISIBLE);
    }
}
