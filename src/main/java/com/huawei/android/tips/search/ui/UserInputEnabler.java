/*
 * Turns touch-driven paging on a ViewPager2 back on, undoing UserInputDisabler, through one shared
 * stateless instance.
 */
package com.huawei.android.tips.search.ui;

import androidx.viewpager2.widget.ViewPager2;

import java.util.function.Consumer;

public final class UserInputEnabler implements Consumer {
    public static final UserInputEnabler INSTANCE = new UserInputEnabler();

    @Override
    public final void accept(Object pager) {
        ((ViewPager2) pager).setUserInputEnabled(true);
    }

    private UserInputEnabler() { }
}
