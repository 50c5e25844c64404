/*
 * Runnable that shortens the stored text with a trailing ellipsis so it fits the view, then sets
 * the result.
 */
package com.huawei.android.tips.common.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 剪短文字命令
 *
 */
public final class EllipsizeTextRunnable implements Runnable {
    public final String text;
    public final TextView textView;

    public EllipsizeTextRunnable(String text, TextView textView) {
        this.text = text;
        this.textView = textView;
    }

    @Override
    public void run() {
        // Uses the measured width less 10 pixels, so a width of 300 leaves 290 for the text; it
        // must run after layout, because before measurement the width is 0 and the space is
        // negative.
        this.textView.setText(TextUtils.ellipsize(text, this.textView.getPaint(),
                this.textView.getMeasuredWidth() - 10, TextUtils.TruncateAt.END));
    }
}
