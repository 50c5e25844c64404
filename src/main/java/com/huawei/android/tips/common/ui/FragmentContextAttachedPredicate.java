package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Filter if a context is attached to the given `Fragment`
 *
 */
public final class FragmentContextAttachedPredicate implements Predicate<Fragment> {

    /**
     * Constant for instance
     */
    public static final FragmentContextAttachedPredicate INSTANCE = new FragmentContextAttachedPredicate();

    /**
     * Filter Fragment by its context reference
     *
     * @param obj Fragment instance to check the context
     * @return true if context is attached
     */
    @Override
    public boolean test(Fragment obj) {
        // Same test as FragmentHasContextPredicate: true only while attached, since getContext()
        // is null before attach and after detach.
        return Objects.nonNull(obj.getContext());
    }

    private FragmentContextAttachedPredicate() {
    }
}
