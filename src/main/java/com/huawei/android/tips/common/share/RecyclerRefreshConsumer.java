/*
 * Shared consumer that logs a removal message and redraws every row of a share adapter;
 * ShareFragment uses it after dropping items from its visible list.
 */
package com.huawei.android.tips.common.share;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.android.tips.base.log.Logger;

import java.util.function.Consumer;

public final class RecyclerRefreshConsumer implements Consumer {
    public static final RecyclerRefreshConsumer INSTANCE = new RecyclerRefreshConsumer();

    @Override
    public final void accept(Object o) {
        // Any adapter that is not a ShareItemAdapter makes the cast throw ClassCastException.
        RecyclerView.Adapter adapter = (ShareFragment.ShareItemAdapter) o;
        Logger.info("refresh share fragment.meetime remove");
        adapter.notifyDataSetChanged();
    }

    private RecyclerRefreshConsumer() {
    }
}
