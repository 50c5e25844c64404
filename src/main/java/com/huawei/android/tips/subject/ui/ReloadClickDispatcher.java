/*
 * Replays the captured view as a click on each given SubjectAdapter.OnReloadClickListener.
 */
package com.huawei.android.tips.subject.ui;

import android.view.View;

import java.util.function.Consumer;

public final class ReloadClickDispatcher implements Consumer {
    public final View view;

    @Override
    public final void accept(Object s){
        View clicked = this.view;
        ((SubjectAdapter.OnReloadClickListener) s).onClick(clicked);
    }

    public ReloadClickDispatcher(View view) {
        this.view = view;
    }
}
