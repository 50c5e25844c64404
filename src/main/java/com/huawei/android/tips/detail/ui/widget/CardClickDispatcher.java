/*
 * Consumer that forwards a card to an ItemClickListener, together with the pad view and position
 * captured at construction, so the click reaches the listener with its origin.
 */
package com.huawei.android.tips.detail.ui.widget;

import com.huawei.android.tips.common.model.CardModel;

import java.util.function.Consumer;

public final class CardClickDispatcher implements Consumer {
    public final ShortcutViewPadImpl padView;
    public final AbstractShortcutView.ItemClickListener listener;
    public final int position;

    @Override
    public final void accept(Object obj) {
        ShortcutViewPadImpl padView = this.padView;
        AbstractShortcutView.ItemClickListener listener = this.listener;
        int position = this.position;
        // The argument must be a CardModel, because the cast throws ClassCastException otherwise;
        // null is passed through to the listener.
        listener.onItemClick(padView, position, (CardModel) obj);
    }

    public CardClickDispatcher(ShortcutViewPadImpl shortcutViewPadImpl, AbstractShortcutView.ItemClickListener itemClickListener, int position) {
        this.padView = shortcutViewPadImpl;
        this.listener = itemClickListener;
        this.position = position;
    }
}
