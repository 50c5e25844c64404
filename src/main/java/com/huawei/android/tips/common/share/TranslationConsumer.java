/*
 * Per-frame animation callback that moves a view vertically by the animator's current value;
 * ShareFragment creates one on each frame to slide its panel.
 */
package com.huawei.android.tips.common.share;

import android.animation.ValueAnimator;
import android.view.View;

import com.huawei.android.tips.base.utils.ViewUtils;

import java.util.function.Consumer;

public final class TranslationConsumer implements Consumer {
    public final ValueAnimator animator;

    @Override
    public final void accept(Object view) {
        // ViewUtils.toFloat converts the animator's boxed int into the vertical offset in pixels.
        ValueAnimator animator = this.animator;
        ((View) view).setTranslationY(ViewUtils.toFloat(animator.getAnimatedValue()));
    }

    public TranslationConsumer(ValueAnimator animator) {
        this.animator = animator;
    }
}
