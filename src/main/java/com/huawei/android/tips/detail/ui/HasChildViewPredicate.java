/*
 * Reports whether a ViewPager2 currently holds at least one child view; a count of zero yields
 * false.
 */
package com.huawei.android.tips.detail.ui;

import androidx.viewpager2.widget.ViewPager2;

import java.util.function.Predicate;

public final class HasChildViewPredicate implements Predicate {
    public static final HasChildViewPredicate INSTANCE = new HasChildViewPredicate();

    private HasChildViewPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        ViewPager2 viewPager = (ViewPager2) obj;
        return viewPager.getChildCount() > 0;
    }
}
