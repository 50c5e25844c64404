/*
 * Stateless singleton function that casts a Fragment to SubjectListFragment. Other fragment types
 * throw ClassCastException, which IsSubjectListFragment can screen out first.
 */
package com.huawei.android.tips.subject.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

public final class FragmentToSubjectList implements Function {
    public static final FragmentToSubjectList INSTANCE = new FragmentToSubjectList();

    @Override
    public final Object apply(Object s){
        Fragment fragment = (Fragment) s;
        return (SubjectListFragment) fragment;
    }

    private FragmentToSubjectList() {
    }
}
