/*
 * Turns an Animation repeat event into a Consumer: accept casts its argument to
 * DefaultAnimListener and calls onAnimationRepeat with the animation given to the constructor.
 */
package com.huawei.android.tips.detail.anim;

import android.view.animation.Animation;

import java.util.function.Consumer;

public final class AnimRepeatConsumer implements Consumer {
    public final Animation animation;

    @Override
    public final void accept(Object obj) {
        ((DefaultAnimListener) obj).onAnimationRepeat(this.animation);
    }

    public AnimRepeatConsumer(Animation animation) {
        this.animation = animation;
    }
}
