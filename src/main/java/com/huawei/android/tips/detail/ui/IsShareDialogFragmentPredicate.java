/*
 * Accepts only CommentFragment instances among PopupDialogFragments; other subtypes and null give
 * false. One shared stateless instance serves all callers.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.share.PopupDialogFragment;

import java.util.function.Predicate;

public final class IsShareDialogFragmentPredicate implements Predicate {
    public static final IsShareDialogFragmentPredicate INSTANCE = new IsShareDialogFragmentPredicate();

    private IsShareDialogFragmentPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        PopupDialogFragment fragment = (PopupDialogFragment) obj;
        return fragment instanceof CommentFragment;
    }
}
