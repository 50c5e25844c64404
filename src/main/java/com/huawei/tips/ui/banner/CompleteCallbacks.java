package com.huawei.tips.ui.banner;

import androidx.viewpager2.widget.ViewPager2;

import java.util.function.Consumer;

/**
 * Lets the user swipe the pager only while its pages don't all fit on screen.
 */
public final class CompleteCallbacks implements Consumer<ViewPager2> {
    public final boolean fitsColumn;

    public CompleteCallbacks(boolean fitsColumn) {
        this.fitsColumn = fitsColumn;
    }

    @Override
    public void accept(ViewPager2 viewPager2) {
        viewPager2.setUserInputEnabled(!fitsColumn);
    }
}
