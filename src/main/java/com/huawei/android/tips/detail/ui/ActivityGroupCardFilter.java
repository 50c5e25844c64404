/*
 * Casts its input to BaseActivity, asks it to find or show a CommentFragment dialog, keeps the
 * result only if it passes a shared predicate, and maps it through a cast function.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.ui.BaseActivity;

import java.util.function.Function;

public final class ActivityGroupCardFilter implements Function {
    public static final ActivityGroupCardFilter INSTANCE = new ActivityGroupCardFilter();

    private ActivityGroupCardFilter() {
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be a BaseActivity, or the cast throws ClassCastException before any
        // dialog is looked up.
        return ((BaseActivity) obj).findOrShowDialog(CommentFragment.class)
                .filter(IsShareDialogFragmentPredicate.INSTANCE).map(CommentFragmentCastFunction.INSTANCE);
    }
}
