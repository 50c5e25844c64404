/*
 * Stateless singleton predicate that is true only for a SubjectListFragment. A null argument fails
 * the instanceof test, so it gives false.
 */
package com.huawei.android.tips.subject.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

public final class IsSubjectListFragment implements Predicate {
    public static final IsSubjectListFragment INSTANCE = new IsSubjectListFragment();

    @Override
    public final boolean test(Object s){
        Fragment f = (Fragment) s;
        if (f instanceof SubjectListFragment){
            return true;
        }
        return false;
    }

    private IsSubjectListFragment() {
    }
}
