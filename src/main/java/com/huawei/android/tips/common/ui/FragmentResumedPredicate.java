package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import java.util.function.Predicate;

/**
 * Filter `Fragment` instances by life cycle status
 *
 */
public final class FragmentResumedPredicate implements Predicate<Fragment> {

    /**
     * Constant for instance
     */
    public static final FragmentResumedPredicate INSTANCE = new FragmentResumedPredicate();

    /**
     * Filter if current life cycle state is RESUMED
     *
     * @param fragment Fragment instance to check the life cycle state
     * @return true if the life cycle state is RESUMED
     */
    @Override
    public boolean test(Fragment fragment) {
        // Exact equality: a paused fragment reports STARTED and fails. RESUMED is the highest
        // lifecycle state, so this matches isAtLeast(RESUMED).
        return fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    private FragmentResumedPredicate() {
    }
}
