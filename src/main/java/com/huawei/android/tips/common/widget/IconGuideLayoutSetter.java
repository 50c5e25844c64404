/*
 * Consumer that casts its argument to ConstraintLayout.LayoutParams, pins top and bottom to
 * R.id.icon_guide and start and end to the parent, and sets chain style 2. Any other argument type
 * throws ClassCastException. It holds no state, so the single INSTANCE can be reused.
 */
package com.huawei.android.tips.common.widget;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.android.tips.common.R;

import java.util.function.Consumer;

/**
 *  consumer implementation for icon guide layout setter
 */
public final class IconGuideLayoutSetter implements Consumer {
  public static final IconGuideLayoutSetter INSTANCE = new IconGuideLayoutSetter();

  @Override
  public final void accept(Object object) {
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) object;
    params.topToTop = params.bottomToBottom = R.id.icon_guide;
    params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
    params.horizontalChainStyle = 2;
  }

  private IconGuideLayoutSetter() {}
}
