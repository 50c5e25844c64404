package com.huawei.android.tips.common.widget;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.android.tips.common.R;

import java.util.function.Consumer;

/**
 * consumer implementation for tv info layout setter
 */
public final class TvInfoLayoutSetter implements Consumer {
  /**
   * Stateless, so one shared instance serves every caller.
   */
  public static final TvInfoLayoutSetter INSTANCE = new TvInfoLayoutSetter();

  @Override
  public final void accept(Object object) {
    // Accepts only ConstraintLayout.LayoutParams. Anything else throws ClassCastException.
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) object;
    int defaultValue = EmptyPageView.DEFAULT_VALUE;
    params.j = R.id.tv_info;
    params.h = R.id.safe_top_guide;
    params.q = 0;
    params.s = 0;
    params.G = 2;
  }

  private TvInfoLayoutSetter() {}
}
