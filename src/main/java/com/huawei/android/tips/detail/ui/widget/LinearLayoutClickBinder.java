/*
 * Consumer that wires a LinearLayout's click to the held CommentButton's setLikeTarget. It mirrors
 * ButtonClickBinder, which binds setUnlikeTarget to a TextView.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.widget.LinearLayout;

import java.util.function.Consumer;

/**
 * LinearLayoutClickBinder
 *
 */
public final class LinearLayoutClickBinder implements Consumer<LinearLayout> {
    public final CommentButton button;

    public LinearLayoutClickBinder(CommentButton btn) {
        button = btn;
    }

    @Override
    public void accept(LinearLayout postLinearLayout) {
        // Each click hands the clicked layout to setLikeTarget; a later setOnClickListener
        // replaces this one.
        postLinearLayout.setOnClickListener(button::setLikeTarget);
    }
}
