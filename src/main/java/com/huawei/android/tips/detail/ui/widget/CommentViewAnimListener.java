/*
 * Animation callbacks for CommentView that notify the optional popup listener at start and at end.
 * At the end they also settle the sheet state, post a task that re-enables the tags scroll bar,
 * update the bottom gap and send an accessibility click event. The index given at construction is
 * compared with the view's midY to choose ANCHORED over EXPANDED. All CommentView fields are read
 * when each callback fires, not when the listener is built.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.animation.Animator;

import com.huawei.android.tips.common.share.PopupDialogFragment;
import com.huawei.android.tips.common.utils.AccessibilityUtils;
import com.huawei.android.tips.common.widget.AnimationUtils2;
import com.huawei.uikit.hwbottomsheet.widget.HwBottomSheet;

import java.util.Optional;

/**
 * CommentViewAnimListener
 *
 */
class CommentViewAnimListener extends AnimationUtils2.AnimationCallbacks {
    final CommentView commentView;
    final int index;

    CommentViewAnimListener(CommentView iCommentView, int index) {
        commentView = iCommentView;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // An index equal to midY means anchored; any other value, for example one past midY,
        // expands the sheet.
        if (index == commentView.midY) {
            CommentView.setBarState(commentView, HwBottomSheet.SheetState.ANCHORED);
        } else {
            CommentView.setBarState(commentView, HwBottomSheet.SheetState.EXPANDED);
        }

        // popupListener may be null; Optional then skips onEnd without failing.
        Optional.ofNullable(commentView.popupListener)
            .ifPresent(PopupDialogFragment.OnPopupDialogListener::onEnd);

        // enable tagsScrollView show scrollBar
        commentView.mainHandler.post(new EnableScrollBarTask(this));

        // The bottom gap is recomputed once the sheet state has been set above.
        commentView.updateBottomGap();
        // The accessibility event on titleView is sent last, after the state and gap updates.
        AccessibilityUtils.sendViewClickedEvent(commentView.titleView);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // At start only onBegin is called, under the same null guard as onEnd.
        Optional.ofNullable(commentView.popupListener).ifPresent(
            PopupDialogFragment.OnPopupDialogListener::onBegin);
    }
}
