/*
 * Casts a popup dialog fragment to CommentFragment through a shared singleton; any other fragment
 * type throws ClassCastException, so callers should filter first, for example with
 * IsCommentFragmentPredicate.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.share.PopupDialogFragment;

import java.util.function.Function;

/**
 * A function casts given PopupDialogFragment to CommentFragment.
 *
 */
public final class CommentFragmentCastFunction implements Function<PopupDialogFragment, CommentFragment> {
    public static final CommentFragmentCastFunction INSTANCE = new CommentFragmentCastFunction();

    private CommentFragmentCastFunction() {
        // default constructor
    }

    @Override
    public CommentFragment apply(PopupDialogFragment popupDialogFragment) {
        return (CommentFragment) popupDialogFragment;
    }
}
