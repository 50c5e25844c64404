/*
 * Singleton callback that takes an AppBarLayout and fully expands it. The cast is unchecked, so
 * any other argument throws ClassCastException.
 */
package com.huawei.android.tips.subject.ui;

import com.google.android.material.appbar.AppBarLayout;

import java.util.function.Consumer;

public final class AppBarExpandConsumer implements Consumer {
    public static final AppBarExpandConsumer INSTANCE = new AppBarExpandConsumer();

    private AppBarExpandConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        AppBarLayout appBarLayout = (AppBarLayout) obj;
        appBarLayout.setExpanded(true);
    }
}
