/*
 * Registers the captured SubjectListFragment as an open-search listener on each given
 * ExpandableSearchToolbar.
 */
package com.huawei.android.tips.subject.ui;

import com.huawei.android.tips.common.widget.toolbar.ExpandableSearchToolbar;

import java.util.Objects;
import java.util.function.Consumer;

public final class SearchToolbarBinder implements Consumer {
    public final SubjectListFragment fragment;


    @Override
    public void accept(Object o){
        SubjectListFragment fragment = this.fragment;
        ExpandableSearchToolbar expandableSearchToolbar = (ExpandableSearchToolbar) o;
        // Throws NullPointerException before registration, so a null listener is never added to
        // the toolbar.
        Objects.requireNonNull(fragment);
        expandableSearchToolbar.addOpenSearchListener(fragment);
    }

    public SearchToolbarBinder(SubjectListFragment fragment) {
        this.fragment = fragment;
    }
}
