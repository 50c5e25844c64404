/*
 * Consumer that casts what it receives to View.OnClickListener and calls onClick with the stored
 * view; other types throw ClassCastException.
 */
package com.huawei.android.tips.launch.helper;

import android.view.View;

import java.util.function.Consumer;

public final class ViewClickConsumer implements Consumer {
    public final View view;

    public ViewClickConsumer(View view2) {
        this.view = view2;
    }

    @Override
    public final void accept(Object obj) {
        ((View.OnClickListener) obj).onClick(this.view);
    }
}
