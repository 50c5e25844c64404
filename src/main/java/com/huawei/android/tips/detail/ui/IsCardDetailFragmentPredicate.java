package com.huawei.android.tips.detail.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

/**
 * Predicate test whether an object is an instance of CardDetailFragment
 *
 */
public final class IsCardDetailFragmentPredicate implements Predicate<Fragment> {
    /**
     * Singleton to hold the instance.
     */
    public static final IsCardDetailFragmentPredicate INSTANCE = new IsCardDetailFragmentPredicate();

    private IsCardDetailFragmentPredicate() {
        // default constructor
    }

    /**
     * False for null, since instanceof never matches null; subclasses of CardDetailFragment also
     * pass.
     */
    @Override
    public boolean test(Fragment fragment) {
        return fragment instanceof CardDetailFragment;
    }
}
