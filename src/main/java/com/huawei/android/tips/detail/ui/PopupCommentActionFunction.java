package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.share.PopupDialogFragment;

import java.util.function.Function;

/**
 * A singleton function implements {@link Function} for {@link PopupDialogFragment}.
 * <p>
 * Cast the popup to the comment fragment.
 */
public final class PopupCommentActionFunction implements Function<PopupDialogFragment, CommentFragment> {
    public static final PopupCommentActionFunction INSTANCE = new PopupCommentActionFunction();

    private PopupCommentActionFunction() {
    }

    @Override
    public CommentFragment apply(PopupDialogFragment dialog) {
        // Unchecked downcast: throws ClassCastException unless the dialog is a CommentFragment; a
        // null dialog returns null.
        return (CommentFragment) dialog;
    }
}
