/*
 * Returns the item at a captured position from a BannerAdapter passed to apply. The position is
 * fixed at construction and handed to getItem unchecked.
 */
package com.huawei.android.tips.home.ui;

import com.huawei.android.tips.home.adapter.BannerAdapter;

import java.util.function.Function;

/**
 * BannerItemFunction
 *
 */
public final class BannerItemFunction implements Function {
    public final int position;

    /**
     * @param position 当前位置
     */
    public BannerItemFunction(final int position) {
        this.position = position;
    }

    @Override
    public final Object apply(final Object bannerAdapter) {
        return ((BannerAdapter) bannerAdapter).getItem(this.position);
    }
}
