package com.huawei.android.tips.detail.ui;

import android.view.View;

import com.huawei.android.tips.common.router.PageNavigator;

/**
 * A click opens the wireless settings, using the clicked view's context.
 */
public final class SetNetworkClickListener implements View.OnClickListener {
    public static final SetNetworkClickListener INSTANCE = new SetNetworkClickListener();

    private SetNetworkClickListener() {
    }

    @Override
    public final void onClick(View view) {
        PageNavigator.openWirelessSettings(view.getContext());
    }
}
