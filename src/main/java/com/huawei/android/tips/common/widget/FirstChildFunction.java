/*
 * Stateless shared singleton that maps a ViewPager2 to its child at index 0, which is null when
 * the pager has no children; other types fail the cast.
 */
package com.huawei.android.tips.common.widget;

import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import java.util.function.Function;

public final class FirstChildFunction implements Function {
    public static final FirstChildFunction INSTANCE = new FirstChildFunction();

    private FirstChildFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        ViewGroup group = (ViewPager2) obj;
        return group.getChildAt(0);
    }
}
