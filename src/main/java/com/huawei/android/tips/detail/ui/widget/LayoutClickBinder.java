/*
 * Consumer that gives a LinearLayout a click listener calling setExperienceTarget on the
 * CommentButton captured at construction, through a bound method reference.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.widget.LinearLayout;

import java.util.function.Consumer;

public final class LayoutClickBinder implements Consumer {
    public final CommentButton commentButton;

    @Override
    public final void accept(Object obj) {
        CommentButton commentButton = this.commentButton;
        ((LinearLayout) obj).setOnClickListener(commentButton::setExperienceTarget);
    }

    public LayoutClickBinder(CommentButton commentButton) {
        this.commentButton = commentButton;
    }
}
