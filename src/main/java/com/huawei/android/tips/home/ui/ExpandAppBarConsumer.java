/*
 * Expands the AppBarLayout passed to accept by calling setExpanded(true). It holds no state, so
 * the single shared INSTANCE serves every call.
 */
package com.huawei.android.tips.home.ui;

import com.google.android.material.appbar.AppBarLayout;

import java.util.function.Consumer;

/**
 * ExpandAppBarConsumer
 *
 */
public final class ExpandAppBarConsumer implements Consumer {
    /**
     * 静态常量
     */
    public static final ExpandAppBarConsumer INSTANCE = new ExpandAppBarConsumer();

    private ExpandAppBarConsumer() {
    }

    @Override
    public final void accept(final Object appBarLayout) {
        ((AppBarLayout) appBarLayout).setExpanded(true);
    }
}
