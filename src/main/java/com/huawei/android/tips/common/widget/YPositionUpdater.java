/*
 * On each animation frame, converts the animated value with ViewUtils.toFloat and passes it to
 * setY, so the animator's values are the target's Y positions within its parent.
 */
package com.huawei.android.tips.common.widget;

import android.animation.ValueAnimator;
import android.view.View;

import com.huawei.android.tips.base.utils.ViewUtils;

/**
 *  update listener that sets the view's y position
 */
public final class YPositionUpdater implements ValueAnimator.AnimatorUpdateListener {
  public final View target;

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    target.setY(ViewUtils.toFloat(valueAnimator.getAnimatedValue()));
  }

  public YPositionUpdater(View target) {
    this.target = target;
  }
}
