/*
 * Singleton callback that re-enables scrolling on a SmoothScrollTopLayout.
 * SubjectListFragment.onCloseBegin passes it to Optional.ifPresent, so nothing happens while that
 * layout is still null.
 */
package com.huawei.android.tips.subject.ui;

import com.huawei.android.tips.common.widget.SmoothScrollTopLayout;

import java.util.function.Consumer;

public final class ScrollTopLayoutCloser implements Consumer {
    public static final ScrollTopLayoutCloser INSTANCE = new ScrollTopLayoutCloser();

    private ScrollTopLayoutCloser() {
    }

    @Override
    public final void accept(Object obj) {
        SmoothScrollTopLayout stlSubject = (SmoothScrollTopLayout) obj;
        stlSubject.setScrollDisabled(false);
    }
}
