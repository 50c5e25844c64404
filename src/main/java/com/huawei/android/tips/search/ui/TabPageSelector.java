/*
 * Smooth-scrolls a ViewPager2 to the page whose index equals the held HwSubTab's position.
 */
package com.huawei.android.tips.search.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.huawei.uikit.hwsubtab.widget.HwSubTab;

import java.util.function.Consumer;

public final class TabPageSelector implements Consumer {
    public final HwSubTab tab;

    public TabPageSelector(HwSubTab tabItem) {
        tab = tabItem;
    }

    /**
     * The tab position is read on each call, so the page follows the tab's current position: a tab
     * at position 1 selects the second page.
     */
    @Override
    public final void accept(Object pager) {
        ((ViewPager2) pager).setCurrentItem(tab.getPosition(), true);
    }
}
