package com.huawei.android.tips.detail.ui;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import java.util.function.Consumer;

/**
 * A consumer saves the recover position in a {@link Bundle}.
 *
 */
public final class SaveRecoverPosConsumer implements Consumer<ViewPager2> {
    /**
     * The bundle to save into.
     */
    public final Bundle bundle;

    /**
     * Constructor to create the consumer.
     *
     * @param newBundle The bundle to save into.
     */
    public SaveRecoverPosConsumer(Bundle newBundle) {
        bundle = newBundle;
    }

    /**
     * Stores the current page index under "recover_pos"; the restoring side must read that same
     * key.
     */
    @Override
    public void accept(ViewPager2 viewPager2) {
        bundle.putInt("recover_pos", viewPager2.getCurrentItem());
    }
}
