/*
 * Adapts an animation-end event to a Consumer: accept casts its argument to
 * AnimationUtils2.AnimationCallbacks and passes the stored animator to its onAnimationEnd, so
 * Optional.ifPresent can notify a callback that may be null.
 */
package com.huawei.android.tips.common.widget;

import android.animation.Animator;

import java.util.function.Consumer;

/**
 *  consumer implementation animation end
 */
public final class AnimationEndConsumer implements Consumer {
  public final Animator animator;

  @Override
  public final void accept(Object object) {
    Animator animator = this.animator;
    ((AnimationUtils2.AnimationCallbacks) object).onAnimationEnd(animator);
  }

  public AnimationEndConsumer(Animator animator) {
    this.animator = animator;
  }
}
