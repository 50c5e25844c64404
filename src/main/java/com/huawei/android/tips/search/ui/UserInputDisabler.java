/*
 * Stops touch-driven paging on a ViewPager2, while setCurrentItem still changes pages.
 * UserInputEnabler turns touch paging back on.
 */
package com.huawei.android.tips.search.ui;

import androidx.viewpager2.widget.ViewPager2;

import java.util.function.Consumer;

public final class UserInputDisabler implements Consumer {
    public static final UserInputDisabler INSTANCE = new UserInputDisabler();

    @Override
    public final void accept(Object pager) {
        ((ViewPager2) pager).setUserInputEnabled(false);
    }

    private UserInputDisabler() { }
}
