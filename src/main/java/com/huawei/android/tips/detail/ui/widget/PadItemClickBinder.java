/*
 * Consumer that, given an item click listener, looks up the card at the stored position in the pad
 * view's data source. If a card is found, it passes the card to a CardClickDispatcher along with
 * the listener and position.
 */
package com.huawei.android.tips.detail.ui.widget;

import java.util.function.Consumer;

/**
 * PadItemClickBinder
 *
 */
public final class PadItemClickBinder implements Consumer<AbstractShortcutView.ItemClickListener> {
    public final ShortcutViewPadImpl padView;
    public final int itemPosition;

    public PadItemClickBinder(ShortcutViewPadImpl view, int position) {
        padView = view;
        itemPosition = position;
    }

    @Override
    public void accept(AbstractShortcutView.ItemClickListener listener) {
        // getCard yields an Optional, so an empty result means nothing is dispatched.
        padView.dataSource.getCard(itemPosition)
            .ifPresent(new CardClickDispatcher(padView, listener, itemPosition));
    }
}
