/*
 * Applied to a RecyclerView, queues the holder's detachSnapHelper through View.post, so the detach
 * runs later on the UI thread instead of immediately.
 */
package com.huawei.android.tips.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Consumer;

/**
 * 将Holder的处理投递到RecyclerView上执行
 *
 */
public final class CardGroupPostRunner implements Consumer {
    public final CardGroupViewHolder holder;

    public CardGroupPostRunner(CardGroupViewHolder cardGroupViewHolder) {
        this.holder = cardGroupViewHolder;
    }

    @Override
    public final void accept(Object obj) {
        CardGroupViewHolder cardGroupViewHolder = this.holder;
        ((RecyclerView) obj).post(cardGroupViewHolder::detachSnapHelper);
    }
}
