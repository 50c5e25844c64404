/*
 * Singleton predicate that accepts a PopupDialogFragment only when it is a ShareFragment; null
 * gives false because instanceof fails on null.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.share.PopupDialogFragment;
import com.huawei.android.tips.common.share.ShareFragment;

import java.util.function.Predicate;

public final class IsShareFragmentPredicate2 implements Predicate {
    public static final IsShareFragmentPredicate2 INSTANCE = new IsShareFragmentPredicate2();

    private IsShareFragmentPredicate2() {
    }

    @Override
    public final boolean test(Object obj) {
        return ((PopupDialogFragment) obj) instanceof ShareFragment;
    }
}
