/*
 * Stateless singleton that disables scrolling on a given SmoothScrollTopLayout and then sends it
 * cancel touch events.
 */
package com.huawei.android.tips.subject.ui;

import com.huawei.android.tips.common.widget.SmoothScrollTopLayout;

import java.util.function.Consumer;

public final class ScrollToTopConsumer implements Consumer {
    public static final ScrollToTopConsumer INSTANCE = new ScrollToTopConsumer();

    @Override
    public final void accept(Object s){
        SmoothScrollTopLayout smoothLayout = (SmoothScrollTopLayout) s;
        // Scrolling is disabled first, so the layout is already locked when the cancel events
        // reach it.
        smoothLayout.setScrollDisabled(true);
        smoothLayout.sendCancelTouchEvents();
    }

    private ScrollToTopConsumer() {
    }
}
