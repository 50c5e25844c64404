package com.huawei.android.tips.detail.ui;

import android.view.View;

import java.util.function.Consumer;

/**
 * A consumer hides the target view.
 *
 */
public final class HideViewConsumer implements Consumer<View> {
    /**
     * The singleton to hold the instance.
     */
    public static final HideViewConsumer INSTANCE = new HideViewConsumer();

    private HideViewConsumer() {
        // default constructor
    }

    /**
     * GONE rather than INVISIBLE, so the view also gives up its layout space.
     */
    @Override
    public void accept(View view) {
        view.setVisibility(View.GONE);
    }
}
