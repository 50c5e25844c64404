/*
 * Turns an Animation start event into a Consumer: accept casts its argument to DefaultAnimListener
 * and calls onAnimationStart with the captured animation, so an Optional listener can receive it.
 */
package com.huawei.android.tips.detail.anim;

import android.view.animation.Animation;

import java.util.function.Consumer;

public final class AnimStartConsumer implements Consumer {
    public final Animation animation;

    @Override
    public final void accept(Object obj) {
        Animation tmpAnimation = this.animation;
        ((DefaultAnimListener) obj).onAnimationStart(tmpAnimation);
    }

    public AnimStartConsumer(Animation animation) {
        this.animation = animation;
    }
}
