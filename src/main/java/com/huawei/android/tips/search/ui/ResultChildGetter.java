/*
 * Returns the first child view of a ViewPager2 through a shared stateless instance.
 */
package com.huawei.android.tips.search.ui;

import androidx.viewpager2.widget.ViewPager2;

import java.util.function.Function;

public final class ResultChildGetter implements Function {
    public static final ResultChildGetter INSTANCE = new ResultChildGetter();

    @Override
    public final Object apply(Object pager) {
        // ViewGroup.getChildAt returns null when the pager has no children, so callers can get
        // null here.
        return ((ViewPager2) pager).getChildAt(0);
    }

    private ResultChildGetter() { }
}
