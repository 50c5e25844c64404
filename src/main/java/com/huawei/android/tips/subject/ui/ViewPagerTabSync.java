/*
 * Moves a given ViewPager2 to the captured sub tab's position, so the pager shows the page that
 * matches the tab.
 */
package com.huawei.android.tips.subject.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.huawei.uikit.hwsubtab.widget.HwSubTab;

import java.util.function.Consumer;

public final class ViewPagerTabSync implements Consumer {
    public final HwSubTab tab;

    @Override
    public final void accept(Object s){
        HwSubTab subTab = this.tab;
        ViewPager2 pager = (ViewPager2) s;

        // Passing false skips the smooth-scroll animation, so the page changes at once.
        pager.setCurrentItem(subTab.getPosition(), false);
    }

    public ViewPagerTabSync(HwSubTab tab) {
        this.tab = tab;
    }
}
