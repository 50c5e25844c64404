/*
 * Consumer that receives an ItemClickListener and calls it with the phone view, the captured
 * position and the adapter item at that position. The adapter and position are fixed at
 * construction, and the item is looked up only when accept runs.
 */
package com.huawei.android.tips.detail.ui.widget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.android.tips.common.model.CardModel;

import java.util.function.Consumer;

public final class PhoneCardClickDispatcher implements Consumer {
    public final ShortcutViewPhoneImpl phoneView;
    public final BaseQuickAdapter adapter;
    public final int position;

    @Override
    public final void accept(Object obj) {
        ShortcutViewPhoneImpl phoneView = this.phoneView;
        BaseQuickAdapter adapter = this.adapter;
        int position = this.position;
        AbstractShortcutView.ItemClickListener listener = (AbstractShortcutView.ItemClickListener) obj;
        Object item = adapter.getItem(position);
        // Items that are not CardModel, null included, are skipped, so the listener is called only
        // with a card.
        if (item instanceof CardModel) {
            listener.onItemClick(phoneView, position, (CardModel) item);
        }
    }

    public PhoneCardClickDispatcher(ShortcutViewPhoneImpl shortcutViewPhoneImpl, BaseQuickAdapter baseQuickAdapter, int position) {
        this.phoneView = shortcutViewPhoneImpl;
        this.adapter = baseQuickAdapter;
        this.position = position;
    }
}
