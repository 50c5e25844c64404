/*
 * Sets any view it receives to GONE, removing it from layout; the private constructor leaves
 * INSTANCE as the single object.
 */
package com.huawei.android.tips.common.ui;

import android.view.View;

import java.util.function.Consumer;

/**
 * Conceal the given `View`
 *
 */
public final class ViewConcealConsumer implements Consumer<View> {

    public static final ViewConcealConsumer INSTANCE = new ViewConcealConsumer();


    @Override
    public void accept(View shadowView) {
        shadowView.setVisibility(View.GONE);
    }

    private ViewConcealConsumer() {

    }
}
