/*
 * Applied to an OnCardGroupItemClickListener, forwards a row click: it looks up the adapter item
 * at the stored position and calls onItemClick with that item, the adapter, the view and the
 * position.
 */
package com.huawei.android.tips.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.android.tips.common.model.CardGroupModel;

import java.util.function.Consumer;

/**
 * 给卡内容项点击时，进行事件处理
 *
 */
public final class CardGroupClickConsumer implements Consumer {
    public final BaseQuickAdapter adapter;
    public final int position;
    public final View view;

    public CardGroupClickConsumer(BaseQuickAdapter baseQuickAdapter, int i, View view) {
        this.adapter = baseQuickAdapter;
        this.position = i;
        this.view = view;
    }

    @Override
    public final void accept(Object obj) {
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        // The item is fetched when accept runs, not at construction, so it reflects the adapter's
        // data at that moment.
        Object item = baseQuickAdapter.getItem(this.position);
        // A null item or one that is not a CardGroupModel is ignored, and the listener is not
        // called.
        if (item instanceof CardGroupModel) {
            ((OnCardGroupItemClickListener) obj).onItemClick((CardGroupModel) item, baseQuickAdapter, this.view, this.position);
        }
    }
}
