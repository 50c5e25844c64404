/*
 * Jumps a ViewPager2 without animation, either to item 0 or to the banner's current real page
 * depending on the flag. Refresh uses it in multi-column layouts and selects item 0 when every
 * page fits the width.
 */
package com.huawei.tips.ui.banner;

import androidx.viewpager2.widget.ViewPager2;

import java.util.function.Consumer;

public final class PageScrollConsumer implements Consumer {

    public final TipsBanner banner;

    public final boolean selectFirst;

    @Override
    public final void accept(Object obj) {
        TipsBanner tipsBanner = this.banner;
        boolean first = this.selectFirst;
        ((ViewPager2) obj).setCurrentItem(first ? 0 : tipsBanner.getCurrentPage(), false);
    }

    public PageScrollConsumer(TipsBanner tipsBanner, boolean selectFirst) {
        this.banner = tipsBanner;
        this.selectFirst = selectFirst;
    }
}
