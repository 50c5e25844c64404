/*
 * Marks a captured page position as selected on a BannerIndicator. HomePageChangeCallback builds
 * one on each page selection and applies it only when the fragment's indicator is non-null.
 */
package com.huawei.android.tips.home.ui;

import com.huawei.android.tips.common.widget.BannerIndicator;

import java.util.function.Consumer;

/**
 * BannerPageConsumer
 *
 */
public final class BannerPageConsumer implements Consumer {
    public final int position;

    /**
     * @param position 当前位置
     */
    public BannerPageConsumer(final int position) {
        this.position = position;
    }

    @Override
    public final void accept(final Object bannerIndicator) {
        ((BannerIndicator) bannerIndicator).setSelectedIndex(this.position);
    }
}
