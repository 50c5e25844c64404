package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.share.PopupDialogFragment;
import com.huawei.android.tips.common.share.ShareFragment;

import java.util.function.Predicate;

/**
 * Predicate test whether an instance of PopupDialogFragment is an instance of
 * ShareFragment.
 *
 */
public final class IsShareFragmentPredicate implements Predicate<PopupDialogFragment> {
    /**
     * Singleton to hold the instance.
     */
    public static final IsShareFragmentPredicate INSTANCE = new IsShareFragmentPredicate();

    private IsShareFragmentPredicate() {
        // default constructor
    }

    /**
     * True for ShareFragment and its subclasses; false for null and for every other popup,
     * CommentFragment included.
     */
    @Override
    public boolean test(PopupDialogFragment popupDialogFragment) {
        return popupDialogFragment instanceof ShareFragment;
    }
}
