/*
 * Schedules the captured fragment's closeSearchPage on a view 600 ms later. The view's message
 * queue runs it on the main thread.
 */
package com.huawei.android.tips.search.ui;

import android.view.View;

import java.util.function.Consumer;

public final class ViewPostDelayConsumer implements Consumer {
    public final BaseSearchFragment fragment;

    @Override
    public final void accept(Object o) {
        BaseSearchFragment fragment = this.fragment;
        ((View) o).postDelayed(fragment::closeSearchPage, 600L);
    }

    public ViewPostDelayConsumer(BaseSearchFragment fragment) {
        this.fragment = fragment;
    }
}
