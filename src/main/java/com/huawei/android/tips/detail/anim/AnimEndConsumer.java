/*
 * Turns an Animation end event into a Consumer: accept casts its argument to DefaultAnimListener
 * and calls onAnimationEnd with the captured animation.
 */
package com.huawei.android.tips.detail.anim;

import android.view.animation.Animation;

import java.util.function.Consumer;

public final class AnimEndConsumer implements Consumer {
    public final Animation animation;

    @Override
    public final void accept(Object obj) {
        ((DefaultAnimListener) obj).onAnimationEnd(this.animation);
    }

    public AnimEndConsumer(Animation animation) {
        this.animation = animation;
    }
}
