package com.huawei.android.tips.detail.ui;

import android.view.View;

import com.huawei.android.tips.common.router.PageNavigator;

/**
 * A click opens the system wireless settings using the clicked view's context. One shared
 * stateless instance.
 */
public final class BackToHomeClickListener2 implements View.OnClickListener {
    public static final BackToHomeClickListener2 INSTANCE = new BackToHomeClickListener2();

    private BackToHomeClickListener2() {
    }

    @Override
    public final void onClick(View view) {
        PageNavigator.openWirelessSettings(view.getContext());
    }
}
