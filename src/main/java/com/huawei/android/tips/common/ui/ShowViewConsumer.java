package com.huawei.android.tips.common.ui;

import android.view.View;

import java.util.function.Consumer;

/**
 * Show a `View`
 *
 */
public final class ShowViewConsumer implements Consumer<View> {

    /**
     * Constant
     */
    public static final ShowViewConsumer INSTANCE = new ShowViewConsumer();

    /**
     * Show given `View`
     *
     * @param view View instance to show
     */
    @Override
    public void accept(View view) {
        // VISIBLE restores both drawing and layout space, undoing either GONE or INVISIBLE.
        view.setVisibility(View.VISIBLE);
    }

    private ShowViewConsumer() {
    }
}
