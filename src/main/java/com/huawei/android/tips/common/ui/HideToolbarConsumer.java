package com.huawei.android.tips.common.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.function.Consumer;

/**
 * Hide a `Toolbar`
 *
 */
public final class HideToolbarConsumer implements Consumer<Toolbar> {

    /**
     * Constant
     */
    public static final HideToolbarConsumer INSTANCE = new HideToolbarConsumer();

    /**
     * Hide the given `Toolbar`
     *
     * @param toolbar `Toolbar` instance to hide
     */
    @Override
    public void accept(Toolbar toolbar) {
        // GONE frees the toolbar's layout space too; a null toolbar throws NullPointerException.
        toolbar.setVisibility(View.GONE);
    }

    private HideToolbarConsumer() {
    }
}
