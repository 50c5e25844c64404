/*
 * On any click, opens the wireless settings through PageNavigator using the context of the
 * EmptyPageView given to the constructor; the clicked view is not used.
 */
package com.huawei.android.tips.common.widget;

import android.view.View;

import com.huawei.android.tips.common.router.PageNavigator;

/**
 *  click listener for the empty page
 */
public final class EmptyPageClickListener implements View.OnClickListener {
  public final EmptyPageView page;

  @Override
  public final void onClick(View view) {
    PageNavigator.openWirelessSettings(page.getContext());
  }

  public EmptyPageClickListener(EmptyPageView page) {
    this.page = page;
  }
}
