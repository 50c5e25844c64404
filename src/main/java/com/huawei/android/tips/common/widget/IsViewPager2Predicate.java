/*
 * Stateless singleton predicate that is true when the View is a ViewPager2 or a subclass of it;
 * null yields false, while a non-View input fails the cast.
 */
package com.huawei.android.tips.common.widget;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.function.Predicate;

public final class IsViewPager2Predicate implements Predicate {
    public static final IsViewPager2Predicate INSTANCE = new IsViewPager2Predicate();

    private IsViewPager2Predicate() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        View view = (View) obj;
        return view instanceof ViewPager2;
    }
}
