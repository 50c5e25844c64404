/*
 * Runnable that turns off the vertical scroll bar of the tags scroll view, reached through a
 * CommentViewScrollHolder. EnableScrollBarTask turns it back on.
 */
package com.huawei.android.tips.detail.ui.widget;

/**
 * DisableScrollBarTask
 *
 */
public final class DisableScrollBarTask implements Runnable {
    public final CommentView.CommentViewScrollHolder owner;

    public DisableScrollBarTask(CommentView.CommentViewScrollHolder holder) {
        owner = holder;
    }

    @Override
    public void run() {
        // The view is looked up through the holder when the task runs, not when it is built.
        owner.commentView.tagsScrollView.setVerticalScrollBarEnabled(false);
    }
}
