/*
 * Forwards one scroll update, a page position plus a fractional offset, to a BannerIndicator.
 * HomePageChangeCallback creates one on every onPageScrolled call, passing its ratio argument as
 * offset, and skips it when no indicator exists.
 */
package com.huawei.android.tips.home.ui;

import com.huawei.android.tips.common.widget.BannerIndicator;

import java.util.function.Consumer;

/**
 * BannerScrollConsumer
 *
 */
public final class BannerScrollConsumer implements Consumer {
    public final int position;

    public final float offset;

    /**
     * @param position 当前位置
     * @param offset 偏差
     */
    public BannerScrollConsumer(final int position, final float offset) {
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final void accept(final Object bannerIndicator) {
        ((BannerIndicator) bannerIndicator).updatePosition(this.position, this.offset);
    }
}
