/*
 * Consumer that forwards the view holder it receives to the stored PageCallback's dispatch,
 * together with the stored banner and a flag for whether the stored position is zero.
 */
package com.huawei.tips.ui.banner;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Consumer;

/**
 * BindHolderConsumer类
 *
 */
public final class BindHolderConsumer implements Consumer {
    public final TipsBanner banner;
    public final TipsBanner.PageCallback binder;
    public final int position;

    public BindHolderConsumer(TipsBanner banner, TipsBanner.PageCallback binder, int position) {
        this.banner = banner;
        this.binder = binder;
        this.position = position;
    }

    @Override
    public final void accept(Object param) {
        // The flag is true only when position is 0; a param that is not a RecyclerView.ViewHolder
        // throws ClassCastException.
        binder.dispatch(banner, (RecyclerView.ViewHolder) param, position == 0);
    }
}
