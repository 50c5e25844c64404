/*
 * Captures an app bar and a vertical offset when built, then passes both to the
 * onAppBarOffsetChanged method of whichever SubjectListFragment it is given. Any object that is
 * not a SubjectListFragment throws ClassCastException.
 */
package com.huawei.android.tips.subject.ui;

import com.google.android.material.appbar.AppBarLayout;

import java.util.function.Consumer;

public final class AppBarOffsetListener implements Consumer {
    public final AppBarLayout appBar;
    public final int offset;

    @Override
    public final void accept(Object s){
        AppBarLayout appBar = this.appBar;
        int offset = this.offset;
        SubjectListFragment fragment = (SubjectListFragment) s;
        fragment.onAppBarOffsetChanged(appBar, offset);
    }

    public AppBarOffsetListener(AppBarLayout appBar, int offset) {
        this.appBar = appBar;
        this.offset = offset;
    }
}
