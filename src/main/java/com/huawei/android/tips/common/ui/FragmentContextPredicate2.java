package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Filter `Fragment` which has context
 *
 */
public final class FragmentContextPredicate2 implements Predicate<Fragment> {

    /**
     * Constant for predicate
     */
    public static final FragmentContextPredicate2 INSTANCE = new FragmentContextPredicate2();

    /**
     * Filter Fragment which has context
     *
     * @param obj object to filter
     * @return true if context is found
     */
    @Override
    public boolean test(Fragment obj) {
        // getContext() is null before the fragment attaches and after it detaches, so only
        // attached fragments pass. A null obj throws.
        return Objects.nonNull(obj.getContext());
    }

    private FragmentContextPredicate2() {
    }
}
