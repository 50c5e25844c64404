/*
 * On each ValueAnimator frame, converts the animated value with ViewUtils.toInt and writes it to
 * the captured view's translationY. AnimHelper uses it to drive its vertical slide.
 */
package com.huawei.android.tips.detail.anim;

import android.animation.ValueAnimator;
import android.view.View;

import com.huawei.android.tips.base.utils.ViewUtils;

public final class TranslationYUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.setTranslationY(ViewUtils.toInt(valueAnimator.getAnimatedValue()));
    }

    public TranslationYUpdater(View view) {
        this.view = view;
    }
}
