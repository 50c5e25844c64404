package com.huawei.android.tips.detail.ui;

import android.view.View;

import com.huawei.android.tips.common.router.PageNavigator;

/**
 * Despite its name, a click opens the wireless settings, using the clicked view's context.
 */
public final class BackToHomeClickListener implements View.OnClickListener {
    public static final BackToHomeClickListener INSTANCE = new BackToHomeClickListener();

    private BackToHomeClickListener() {
    }

    @Override
    public final void onClick(View view) {
        PageNavigator.openWirelessSettings(view.getContext());
    }
}
