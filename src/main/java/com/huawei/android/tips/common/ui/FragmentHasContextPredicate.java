package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Filter `Fragment` which has a non-null context
 *
 */
public final class FragmentHasContextPredicate implements Predicate<Fragment> {

    /**
     * Constant for instance
     */
    public static final FragmentHasContextPredicate INSTANCE = new FragmentHasContextPredicate();

    /**
     * Filter a null context
     *
     * @param obj Fragment instance
     * @return true if context is non-null
     */
    @Override
    public boolean test(Fragment obj) {
        // getContext() is null before the fragment attaches and after it detaches, so this keeps
        // only attached fragments.
        return Objects.nonNull(obj.getContext());
    }

    private FragmentHasContextPredicate() {
    }
}
