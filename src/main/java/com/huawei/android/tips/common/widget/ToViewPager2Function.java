/*
 * Stateless singleton that casts a View to ViewPager2 and returns the same object, so callers must
 * pass ViewPager2 instances only, as IsViewPager2Predicate checks; others throw, and null passes
 * through.
 */
package com.huawei.android.tips.common.widget;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.function.Function;

public final class ToViewPager2Function implements Function {
    public static final ToViewPager2Function INSTANCE = new ToViewPager2Function();

    private ToViewPager2Function() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        ViewPager2 viewPager2;
        viewPager2 = (ViewPager2) ((View) obj);
        return viewPager2;
    }
}
