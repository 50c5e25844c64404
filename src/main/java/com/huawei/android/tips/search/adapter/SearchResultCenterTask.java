/*
 * Aligns a view's vertical centre with the TextView's line height by setting its top margin to
 * (line height - measured height) / 2; for example, 48 and 20 give 14. The adapter posts this task
 * to the hot tag view so that it runs after measuring.
 */
package com.huawei.android.tips.search.adapter;

import android.view.View;
import android.widget.TextView;

import com.huawei.android.tips.base.utils.ViewUtils;

public final class SearchResultCenterTask implements Runnable {
    public final SearchResultAdapter adapter;
    public final View view;
    public final TextView textView;

    public SearchResultCenterTask(SearchResultAdapter adapter, View view, TextView textView) {
        this.adapter = adapter;
        this.view = view;
        this.textView = textView;
    }

    @Override
    public final void run() {
        final View it = this.view;
        TextView textView = this.textView;
        ViewUtils.setTopMargin(it, (textView.getLineHeight() - it.getMeasuredHeight()) / 2);
    }
}
