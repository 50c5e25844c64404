/*
 * Stateless singleton function that casts a Fragment to SubjectFragment. It throws
 * ClassCastException for any other fragment type.
 */
package com.huawei.android.tips.subject.ui;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

public final class FragmentToSubject implements Function {
    public static final FragmentToSubject INSTANCE = new FragmentToSubject();

    @Override
    public final Object apply(Object s){
        Fragment fragment = (Fragment) s;
        return (SubjectFragment) fragment;
    }

    private FragmentToSubject() {
    }
}
