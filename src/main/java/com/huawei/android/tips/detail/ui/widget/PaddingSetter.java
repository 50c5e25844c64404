/*
 * Consumer that applies fixed top and bottom padding to a view, in pixels as View.setPadding
 * takes, and forces left and right padding to zero.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.view.View;

import java.util.function.Consumer;

/**
 * PaddingSetter
 *
 */
public final class PaddingSetter implements Consumer<View> {
    public final int topPadding;
    public final int bottomPadding;

    public PaddingSetter(int top, int bottom) {
        topPadding = top;
        bottomPadding = bottom;
    }

    @Override
    public void accept(View view) {
        // Any existing horizontal padding is overwritten; for example, top 8 and bottom 16 give
        // padding (0, 8, 0, 16).
        view.setPadding(0, topPadding, 0, bottomPadding);
    }
}
