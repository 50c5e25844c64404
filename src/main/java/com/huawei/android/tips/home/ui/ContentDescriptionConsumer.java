/*
 * Sets a captured content description on the object passed to accept. That object is cast only to
 * View, so any view works, not just a banner indicator; a null description is passed through
 * unchanged.
 */
package com.huawei.android.tips.home.ui;

import android.view.View;

import java.util.function.Consumer;

/**
 * ContentDescriptionConsumer
 *
 */
public final class ContentDescriptionConsumer implements Consumer {
    public final String description;

    /**
     * @param description 控件的描述
     */
    public ContentDescriptionConsumer(final String description) {
        this.description = description;
    }

    @Override
    public final void accept(final Object bannerIndicator) {
        ((View) bannerIndicator).setContentDescription(this.description);
    }
}
