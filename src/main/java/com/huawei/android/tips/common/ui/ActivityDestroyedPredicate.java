package com.huawei.android.tips.common.ui;

import androidx.fragment.app.FragmentActivity;

import java.util.function.Predicate;

/**
 * Filter if `FragmentActivity` is finishing or destroyed
 *
 */
public final class ActivityDestroyedPredicate implements Predicate<FragmentActivity> {

    /**
     * Constant for instance
     */
    public static final ActivityDestroyedPredicate INSTANCE = new ActivityDestroyedPredicate();

    /**
     * Filter if `FragmentActivity` is finishing or destroyed
     *
     * @param obj Activity instance to check
     * @return true if `FragmentActivity` is finishing or destroyed
     */
    @Override
    public boolean test(FragmentActivity obj) {
        // isFinishing covers the span between finish() and destruction; isDestroyed covers
        // afterwards. Either one true means the activity is leaving or gone.
        return obj.isFinishing() || obj.isDestroyed();
    }

    private ActivityDestroyedPredicate() {
    }
}
