/*
 * Runnable that stores a keyboard height as the comment view's scrollOffset and then sets the
 * view's bottom margin from it. It subtracts the window inset when a navigation bar is shown and
 * passes the result through CommentView.adjustForStatusBar.
 */
package com.huawei.android.tips.detail.ui.widget;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.utils.DisplayUtils;

public final class KeyboardHeightUpdater implements Runnable {
    public final CommentView.CommentKeyboardListener listener;
    public final int keyboardHeight;

    @Override
    public final void run() {
        CommentView.CommentKeyboardListener commentKeyboardListener = this.listener;
        int height = this.keyboardHeight;
        commentKeyboardListener.commentView.scrollOffset = height;
        int offset = commentKeyboardListener.commentView.scrollOffset;
        // Example: a height of 800 with an inset of 100 and a navigation bar shown gives an offset
        // of 700.
        if (DisplayUtils.isNavigationBarShownOrNull(commentKeyboardListener.commentView.getContext())) {
            offset -= CommentView.windowInset;
        }
        // The margin changes unless the activity is in multi-window mode on a normal phone;
        // scrollOffset is updated in every case.
        if (!DisplayUtils.isActivityInMultiWindowMode(commentKeyboardListener.commentView.getContext()) || !DisplayUtils.isNormalPhone()) {
            int adjustForStatusBar = CommentView.adjustForStatusBar(commentKeyboardListener.commentView, offset);
            // In magic window mode with a navigation bar, the inset subtracted above is added back
            // after the status bar adjustment.
            if (DisplayUtils.isMagicWindowMode(commentKeyboardListener.commentView.getContext()) && DisplayUtils.isNavigationBarShownOrNull(commentKeyboardListener.commentView.getContext())) {
                adjustForStatusBar += CommentView.windowInset;
            }
            ViewUtils.setBottomMargin(commentKeyboardListener.commentView, adjustForStatusBar);
        }
    }

    public KeyboardHeightUpdater(CommentView.CommentKeyboardListener commentKeyboardListener, int keyboardHeight) {
        this.listener = commentKeyboardListener;
        this.keyboardHeight = keyboardHeight;
    }
}
