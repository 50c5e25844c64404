/*
 * Applies the clip-to-outline flag fixed at construction to each View passed in, so every call on
 * one instance sets the same value.
 */
package com.huawei.android.tips.search.ui;

import android.view.View;

import java.util.function.Consumer;

public final class ClipToOutlineConsumer implements Consumer {
    public final boolean clip;

    @Override
    public final void accept(Object view) {
        ((View) view).setClipToOutline(clip);
    }

    /**
     * A non-View argument to accept fails with ClassCastException.
     */
    public ClipToOutlineConsumer(boolean clipToOutline) {
        clip = clipToOutline;
    }
}
