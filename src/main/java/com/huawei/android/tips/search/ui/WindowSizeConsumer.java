/*
 * Carries a fragment and a screen size, and on accept posts an app bar update for that size to the
 * given view.
 */
package com.huawei.android.tips.search.ui;

import android.view.View;

import java.util.function.Consumer;

/**
 * WindowSizeConsumer
 */
public final class WindowSizeConsumer implements Consumer<View> {
    public final BaseSearchFragment fragment;
    public final int height;
    public final int width;

    public WindowSizeConsumer(BaseSearchFragment fragment, int screenHeight, int screenWidth) {
        this.fragment = fragment;
        this.height = screenHeight;
        this.width = screenWidth;
    }

    @Override
    public void accept(View view) {
        // Posting runs updateAppBarForSize later on the view's UI queue, not inside the
        // window-state callback; height is passed before width to match its parameters.
        view.post(() -> this.fragment.updateAppBarForSize(this.height, this.width));
    }
}
