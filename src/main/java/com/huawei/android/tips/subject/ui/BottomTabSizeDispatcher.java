/*
 * Reads the bottom tab size and the sidebar mode from a given SubjectFragment. It then passes the
 * mode, the width and the height to the captured SubjectListFragment's onBottomTabSizeChange.
 */
package com.huawei.android.tips.subject.ui;

import android.util.Size;

import java.util.Objects;
import java.util.function.Consumer;

public final class BottomTabSizeDispatcher implements Consumer {
    public final SubjectListFragment fragment;


    @Override
    public void accept(Object o) {
        SubjectListFragment subjectListFragment = this.fragment;
        SubjectFragment subjectFragment = (SubjectFragment) o;

        // Throws NullPointerException when no list fragment was captured, before the tab size is
        // read.
        Objects.requireNonNull(subjectListFragment);
        Size tabSize = subjectFragment.getBottomTabSize();

        subjectListFragment.onBottomTabSizeChange(subjectFragment.isSidebarMode(), tabSize.getWidth(), tabSize.getHeight());
    }

    public BottomTabSizeDispatcher(SubjectListFragment fragment) {
        this.fragment = fragment;
    }
}
