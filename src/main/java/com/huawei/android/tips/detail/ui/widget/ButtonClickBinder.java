/*
 * Consumer that wires a TextView's click to the held CommentButton's setUnlikeTarget, so the
 * listener is only bound when a view is supplied.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.widget.TextView;

import java.util.function.Consumer;

/**
 * ButtonClickBinder
 *
 */
public final class ButtonClickBinder implements Consumer<TextView> {
    public final CommentButton button;

    public ButtonClickBinder(CommentButton btn) {
        button = btn;
    }

    @Override
    public void accept(TextView postTextView) {
        // The method reference is the OnClickListener, so each click passes the clicked TextView
        // to setUnlikeTarget.
        postTextView.setOnClickListener(button::setUnlikeTarget);
    }
}
