package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.share.PopupDialogFragment;

import java.util.function.Function;

/**
 * A singleton function implements {@link Function} for {@link PopupDialogFragment}.
 * <p>
 * Cast the popup to the comment fragment.
 */
public final class PopupCommentActionFunctionAlt implements Function<PopupDialogFragment, CommentFragment> {
    public static final PopupCommentActionFunctionAlt INSTANCE = new PopupCommentActionFunctionAlt();

    private PopupCommentActionFunctionAlt() {
    }

    @Override
    public CommentFragment apply(PopupDialogFragment dialog) {
        // Same cast as PopupCommentActionFunction: ClassCastException for any dialog that is not a
        // CommentFragment; null maps to null.
        return (CommentFragment) dialog;
    }
}
