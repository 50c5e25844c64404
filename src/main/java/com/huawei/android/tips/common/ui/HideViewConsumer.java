package com.huawei.android.tips.common.ui;

import android.view.View;

import java.util.function.Consumer;

/**
 * Hide a `View`
 *
 */
public final class HideViewConsumer implements Consumer<View> {

    /**
     * Constant for consumer
     */
    public static final HideViewConsumer INSTANCE = new HideViewConsumer();

    /**
     * Hide given view
     *
     * @param view View instance to hide
     */
    @Override
    public void accept(View view) {
        // GONE, not INVISIBLE: the view also gives up its layout space, so siblings may shift.
        view.setVisibility(View.GONE);
    }

    private HideViewConsumer() {
    }
}
