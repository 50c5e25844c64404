/*
 * Consumer that detaches the CommentView, registered as a TextWatcher, from an EditText, so later
 * edits no longer call back into it.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.widget.EditText;

import java.util.function.Consumer;

/**
 * TextWatcherRemover
 *
 */
public final class TextWatcherRemover implements Consumer<EditText> {
    public final CommentView commentView;

    public TextWatcherRemover(CommentView view) {
        commentView = view;
    }

    @Override
    public void accept(EditText editText) {
        // Removing a watcher that is not attached leaves the EditText unchanged.
        editText.removeTextChangedListener(commentView);
    }
}
