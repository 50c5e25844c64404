/*
 * Consumer that casts its argument to ConstraintLayout.LayoutParams, places the bottom above
 * R.id.tv_info and the top at R.id.safe_top_guide, constrains start and end to the parent, and
 * sets chain style 2. It holds no state, so the single INSTANCE can be reused.
 */
package com.huawei.android.tips.common.widget;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.android.tips.common.R;

import java.util.function.Consumer;

/**
 * consumer implementation for tv info layout setter
 */
public final class TvInfoLayoutSetter implements Consumer {
  public static final TvInfoLayoutSetter INSTANCE = new TvInfoLayoutSetter();

  @Override
  public final void accept(Object object) {
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) object;
    params.bottomToTop = R.id.tv_info;
    params.topToTop = R.id.safe_top_guide;
    params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
    params.horizontalChainStyle = 2;
  }

  private TvInfoLayoutSetter() {}
}
