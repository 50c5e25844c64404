/*
 * Singleton predicate that is true only for SubjectFragment instances, and false for a null
 * argument. SubjectListFragment uses it to filter its parent fragment before casting.
 */
package com.huawei.android.tips.subject.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

public final class SubjectFragmentPredicate implements Predicate {
    public static final SubjectFragmentPredicate INSTANCE = new SubjectFragmentPredicate();

    private SubjectFragmentPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        Fragment fragment = (Fragment) obj;
        return fragment instanceof SubjectFragment;
    }
}
