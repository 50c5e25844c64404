/*
 * Calls setScrollDisabled(true) on a SmoothScrollTopLayout and then sends cancel touch events, so
 * any gesture already under way ends once scrolling is off. SearchStateCallback applies it when
 * search begins opening.
 */
package com.huawei.android.tips.home.ui;

import com.huawei.android.tips.common.widget.SmoothScrollTopLayout;

import java.util.function.Consumer;

public final class ScrollTopEnableConsumer implements Consumer {
    public static final ScrollTopEnableConsumer INSTANCE = new ScrollTopEnableConsumer();

    private ScrollTopEnableConsumer() {}

    @Override
    public final void accept(Object layout) {
        SmoothScrollTopLayout topLayout = (SmoothScrollTopLayout) layout;
        topLayout.setScrollDisabled(true);
        topLayout.sendCancelTouchEvents();
    }
}
