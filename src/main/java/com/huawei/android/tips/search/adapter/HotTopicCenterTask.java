/*
 * Vertically centres a view on one text line of a TextView when run, by setting its top margin to
 * half the gap between the line height and the view's measured height; for example, a 60px line
 * and a 40px view give 10px.
 */
package com.huawei.android.tips.search.adapter;

import android.view.View;
import android.widget.TextView;

import com.huawei.android.tips.base.utils.ViewUtils;

/**
 * view center
 *
 */
public final class HotTopicCenterTask implements Runnable {
    public final SearchHotTopicsAdapter adapter;
    public final TextView view;
    public final TextView textView;

    public HotTopicCenterTask(SearchHotTopicsAdapter adapter, TextView view, TextView textView) {
        this.adapter = adapter;
        this.view = view;
        this.textView = textView;
    }

    @Override
    public final void run() {
        View it = this.view;
        TextView textView = this.textView;
        ViewUtils.setTopMargin(it, (textView.getLineHeight() - it.getMeasuredHeight()) / 2);
    }
}
