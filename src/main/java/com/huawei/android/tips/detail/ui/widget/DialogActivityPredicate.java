/*
 * Predicate singleton that is true only for BaseDialogWindowActivity instances, and false for
 * null. Filtering with it before casting to that type avoids ClassCastException.
 */
package com.huawei.android.tips.detail.ui.widget;

import com.huawei.android.tips.common.ui.BaseDialogWindowActivity;

import java.util.function.Predicate;

public final class DialogActivityPredicate implements Predicate {
    public static final DialogActivityPredicate INSTANCE = new DialogActivityPredicate();

    @Override
    public final boolean test(Object obj) {
        return obj instanceof BaseDialogWindowActivity;
    }

    private DialogActivityPredicate() {
    }
}
