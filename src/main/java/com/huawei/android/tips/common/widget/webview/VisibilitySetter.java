/*
 * Consumer that shows or hides any view according to a flag fixed at construction.
 */
package com.huawei.android.tips.common.widget.webview;

import android.view.View;

import java.util.function.Consumer;

/**
 * set the visibility of the view
 */
public final class VisibilitySetter implements Consumer<View> {
    private final boolean visible;

    public VisibilitySetter(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void accept(View view) {
        // Hiding uses GONE, not INVISIBLE, so a hidden view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
