/*
 * Moves a ViewPager2 back to page 0 with a smooth scroll, using one shared stateless instance.
 */
package com.huawei.android.tips.search.ui;

import androidx.viewpager2.widget.ViewPager2;

import java.util.function.Consumer;

public final class PageResetConsumer implements Consumer {
    public static final PageResetConsumer INSTANCE = new PageResetConsumer();

    @Override
    public final void accept(Object pager) {
        ((ViewPager2) pager).setCurrentItem(0, true);
    }

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private PageResetConsumer() { }
}
