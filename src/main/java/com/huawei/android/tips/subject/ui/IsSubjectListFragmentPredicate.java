/*
 * Makes the same check as IsSubjectListFragment in a single expression: true only for a
 * SubjectListFragment, and false for other fragments or null.
 */
package com.huawei.android.tips.subject.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

public final class IsSubjectListFragmentPredicate implements Predicate {
    public static final IsSubjectListFragmentPredicate INSTANCE = new IsSubjectListFragmentPredicate();


    @Override
    public boolean test(Object o) {
        Fragment fragment = (Fragment) o;
        return fragment instanceof SubjectListFragment;
    }

    private IsSubjectListFragmentPredicate() {
    }
}
