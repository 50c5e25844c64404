/*
 * Animation callback that, when its animation ends, moves the CommentView's bottom sheet to
 * ANCHORED or to EXPANDED, depending on the flag given at construction. The state is applied only
 * after the animation finishes, never at its start.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.animation.Animator;

import com.huawei.android.tips.common.widget.AnimationUtils2;
import com.huawei.uikit.hwbottomsheet.widget.HwBottomSheet;

/**
 * CommentShowTypeBinder
 *
 */
class CommentShowTypeBinder extends AnimationUtils2.AnimationCallbacks {
    final CommentView commentView;
    final boolean anchored;

    CommentShowTypeBinder(CommentView iCommentView, boolean anchor) {
        commentView = iCommentView;
        anchored = anchor;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Superclass end handling runs first, then the sheet state is set; true picks ANCHORED and
        // false picks EXPANDED.
        super.onAnimationEnd(animation);
        if (anchored) {
            CommentView.setBarState(commentView, HwBottomSheet.SheetState.ANCHORED);
        } else {
            CommentView.setBarState(commentView, HwBottomSheet.SheetState.EXPANDED);
        }
    }
}
