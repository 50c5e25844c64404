/*
 * Click listener that opens the system wireless settings using the clicked view's context; one
 * shared stateless instance serves every view.
 */
package com.huawei.android.tips.detail.ui;

import android.view.View;

import com.huawei.android.tips.common.router.PageNavigator;

public final class NoNetArrowClickListener implements View.OnClickListener {
    public static final NoNetArrowClickListener INSTANCE = new NoNetArrowClickListener();

    private NoNetArrowClickListener() {
    }

    @Override
    public final void onClick(View view) {
        PageNavigator.openWirelessSettings(view.getContext());
    }
}
