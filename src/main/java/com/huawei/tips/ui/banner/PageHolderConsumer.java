/*
 * Holds a view holder and the scroll state it was created for. Accepting a binder only requires
 * the binder to be non-null, throwing NullPointerException otherwise.
 */
package com.huawei.tips.ui.banner;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.tips.ui.banner.binding.ViewHolderBinder;

import java.util.Objects;
import java.util.function.Consumer;

public final class PageHolderConsumer implements Consumer {

    /**
     * Holder of the selected pager item at the time the scroll state changed.
     */
    public final RecyclerView.ViewHolder holder;

    /**
     * Receives the ViewPager2 scroll state, not an adapter position.
     */
    public final int position;

    @Override
    public final void accept(Object obj) {
        Objects.requireNonNull((ViewHolderBinder) obj);
    }

    public PageHolderConsumer(RecyclerView.ViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
