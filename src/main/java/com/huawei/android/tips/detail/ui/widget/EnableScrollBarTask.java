/*
 * Runnable that re-enables the vertical scroll bar of the tags scroll view.
 * CommentViewAnimListener posts it to the main handler when its animation ends.
 */
package com.huawei.android.tips.detail.ui.widget;

/**
 * EnableScrollBarTask
 *
 */
public final class EnableScrollBarTask implements Runnable {
    public final CommentViewAnimListener animListener;

    public EnableScrollBarTask(CommentViewAnimListener listener) {
        animListener = listener;
    }

    @Override
    public void run() {
        // Reached through the listener's commentView field at run time.
        animListener.commentView.tagsScrollView.setVerticalScrollBarEnabled(true);
    }
}
