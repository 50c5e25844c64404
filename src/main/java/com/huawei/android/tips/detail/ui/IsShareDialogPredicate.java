/*
 * Returns true only when the given PopupDialogFragment is a CommentFragment; null and other
 * subtypes give false. It holds no state.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.share.PopupDialogFragment;

import java.util.function.Predicate;

public final class IsShareDialogPredicate implements Predicate {
    public static final IsShareDialogPredicate INSTANCE = new IsShareDialogPredicate();

    private IsShareDialogPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        PopupDialogFragment fragment = (PopupDialogFragment) obj;
        return fragment instanceof CommentFragment;
    }
}
