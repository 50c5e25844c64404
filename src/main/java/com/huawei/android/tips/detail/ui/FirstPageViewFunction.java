package com.huawei.android.tips.detail.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.function.Function;

/**
 * A singleton function implements {@link Function} for {@link ViewPager2}.
 * <p>
 * Extract the first child view of the viewpager.
 */
public final class FirstPageViewFunction implements Function<ViewPager2, View> {
    public static final FirstPageViewFunction INSTANCE = new FirstPageViewFunction();

    private FirstPageViewFunction() {
    }

    @Override
    public View apply(ViewPager2 viewpager) {
        // getChildAt(0) is the pager's own first child, not the current page; null when the pager
        // has no children.
        return viewpager.getChildAt(0);
    }
}
