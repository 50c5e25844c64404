/*
 * Runs two 300 ms view animations for the detail screen. The first is an alpha fade that hides the
 * view when it ends and passes each lifecycle event on to an optional DefaultAnimListener through
 * the Anim*Consumer adapters. The second is a decelerating vertical slide driven by a
 * ValueAnimator that shows the target at the start or hides it at the end, depending on
 * visibleAfter.
 */
package com.huawei.android.tips.detail.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.widget.AnimationUtils2;

import java.util.Optional;

public class AnimHelper {
    /**
     * listener may be null: each callback wraps it in Optional, so a null listener only skips the
     * forwarding while the fade still runs.
     */
    public static void fadeView(View ofView, float startAlpha, float endAlpha, DefaultAnimListener listener) {
        Animation animation = new AlphaAnimation(startAlpha, endAlpha);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
                Optional.ofNullable(listener).ifPresent(new AnimRepeatConsumer(animation));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is set GONE at the end whatever startAlpha and endAlpha are; the
                // AlphaAnimation itself never changes visibility.
                ofView.setVisibility(View.GONE);
                Optional.ofNullable(listener).ifPresent(new AnimEndConsumer(animation));
            }

            @Override
            public void onAnimationStart(Animation animation) {
                Optional.ofNullable(listener).ifPresent(new AnimStartConsumer(animation));
            }
        });
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        ofView.startAnimation(animation);
    }

    /**
     * Nothing runs when target or bottomAnchorView is null. Otherwise the view's translationY
     * moves in whole pixels from fromY to toY.
     */
    public static void animateTranslationY(View target, int fromY, int toY, boolean visibleAfter, View bottomAnchorView) {
        if (target != null) {
            if (bottomAnchorView != null) {
                ValueAnimator animator = ValueAnimator.ofInt(fromY, toY);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setDuration(300L);
                // Each animated int becomes the target's translationY. For example, fromY 200 and
                // toY 0 slide the view up by 200 px over 300 ms, easing out at the end.
                animator.addUpdateListener(new TranslationYUpdater(target));
                animator.addListener(new AnimationUtils2.AnimationCallbacks() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!visibleAfter) {
                            ViewUtils.setVisible(target, false);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // Showing the view at start lets a slide-in be seen from its first frame.
                        // A slide-out hides the view only in onAnimationEnd, after its last frame.
                        if (visibleAfter) {
                            ViewUtils.setVisible(target, true);
                        }
                    }
                });
                animator.start();
            }
        }
    }
}
