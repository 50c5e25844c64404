package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.share.PopupDialogFragment;

import java.util.function.Predicate;

/**
 * Predicate test whether an instance of PopupDialogFragment is an instance of
 * CommentFragment.
 *
 */
public final class IsCommentFragmentPredicate implements Predicate<PopupDialogFragment> {
    /**
     * Singleton to hold the instance.
     */
    public static final IsCommentFragmentPredicate INSTANCE = new IsCommentFragmentPredicate();

    private IsCommentFragmentPredicate() {
        // default constructor
    }

    /**
     * True for CommentFragment and its subclasses, false for null; a true result means
     * CommentFragmentCastFunction's cast will not throw.
     */
    @Override
    public boolean test(PopupDialogFragment popupDialogFragment) {
        return popupDialogFragment instanceof CommentFragment;
    }
}
