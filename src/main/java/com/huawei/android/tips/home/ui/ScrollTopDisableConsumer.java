/*
 * Calls setScrollDisabled(false) on a SmoothScrollTopLayout. SearchStateCallback applies it when
 * the search view begins closing.
 */
package com.huawei.android.tips.home.ui;

import com.huawei.android.tips.common.widget.SmoothScrollTopLayout;

import java.util.function.Consumer;

public final class ScrollTopDisableConsumer implements Consumer {
    public static final ScrollTopDisableConsumer INSTANCE = new ScrollTopDisableConsumer();

    private ScrollTopDisableConsumer() {}

    @Override
    public final void accept(final Object layout) {
        ((SmoothScrollTopLayout) layout).setScrollDisabled(false);
    }
}
