/*
 * Stateless singleton function that casts a Fragment to SubjectListFragment. It throws
 * ClassCastException for any fragment of another type.
 */
package com.huawei.android.tips.subject.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

public final class ToSubjectListFragment implements Function {
    public static final ToSubjectListFragment INSTANCE = new ToSubjectListFragment();

    @Override
    public final Object apply(Object s){
        Fragment fragment = (Fragment) s;
        return (SubjectListFragment) fragment;
    }

    private ToSubjectListFragment() {
    }
}
