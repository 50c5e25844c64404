/*
 * Holds one flag saying whether the no-network snack bar should show, and applies it to each given
 * SubjectFragment.
 */
package com.huawei.android.tips.subject.ui;

import java.util.function.Consumer;

public final class NoNetSnackBarDispatcher implements Consumer {
    public final boolean show;

    @Override
    public final void accept(Object s){
        boolean show = this.show;
        SubjectFragment fragment = (SubjectFragment) s;
        fragment.showNoNetSnackBar(show);
    }

    public NoNetSnackBarDispatcher(boolean show) {
        this.show = show;
    }
}
