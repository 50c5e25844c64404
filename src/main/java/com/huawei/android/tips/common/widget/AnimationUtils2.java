/*
 * Fades a view's alpha from its current value to zero over the given duration and then sets it to
 * GONE. An inner listener makes the view VISIBLE at start and GONE at end, and forwards both
 * events to the caller's optional callback through AnimationStartConsumer and
 * AnimationEndConsumer. AnimationCallbacks gives empty bodies for all four AnimatorListener
 * events, so subclasses override only the ones they need.
 */
package com.huawei.android.tips.common.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.Optional;

/**
 *  Tips AnimationUtils
 */
public class AnimationUtils2 {
    public static void fadeOutAndHide(View view, long duration, AnimationCallbacks callback) {
        // A null view returns before any animator exists, so the callback is never called.
        if (view == null) return;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0.0F);
        animator.setDuration(duration);
        animator.addListener(new AnimationCallbacks() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The view is made visible at start so the fade can be seen even if it was hidden
                // before.
                view.setVisibility(View.VISIBLE);
                Optional.ofNullable(callback).ifPresent(new AnimationStartConsumer(animation));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                Optional.ofNullable(callback).ifPresent(new AnimationEndConsumer(animation));
            }
        });
        animator.start();
    }

    public abstract static class AnimationCallbacks implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {}

        @Override
        public void onAnimationEnd(Animator animation) {}

        @Override
        public void onAnimationCancel(Animator animation) {}

        @Override
        public void onAnimationRepeat(Animator animation) {}
    }
}
