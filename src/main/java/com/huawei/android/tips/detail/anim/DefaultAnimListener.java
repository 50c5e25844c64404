/*
 * Lets callers implement only the Animation.AnimationListener callbacks they need, because all
 * three callbacks default to doing nothing.
 */
package com.huawei.android.tips.detail.anim;

import android.view.animation.Animation;

public interface DefaultAnimListener extends Animation.AnimationListener {
    @Override
    default void onAnimationEnd(Animation animation) {}

    @Override
    default void onAnimationRepeat(Animation animation) {}

    @Override
    default void onAnimationStart(Animation animation) {}
}
