/*
 * Applies a captured content description to a View passed to accept, doing the same work as
 * ContentDescriptionConsumer. The description is handed to setContentDescription without any
 * check.
 */
package com.huawei.android.tips.home.ui;

import android.view.View;

import java.util.function.Consumer;

/**
 * ContentDescriptionSetter
 *
 */
public final class ContentDescriptionSetter implements Consumer {
    public final String description;

    /**
     * @param description 控件的描述
     */
    public ContentDescriptionSetter(final String description) {
        this.description = description;
    }

    @Override
    public final void accept(final Object view) {
        ((View) view).setContentDescription(this.description);
    }
}
