package com.huawei.android.tips.search.ui;

import androidx.viewpager2.widget.ViewPager2;

import java.util.function.Predicate;

/**
 * pager 有页面
 */
public final class HasPagesPredicate implements Predicate<ViewPager2> {
    public static final HasPagesPredicate INSTANCE = new HasPagesPredicate();

    private HasPagesPredicate() {}

    @Override
    public boolean test(ViewPager2 pager) {
        // Counts the adapter's items, so a pager without an adapter or items fails the test.
        return pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0;
    }
}
