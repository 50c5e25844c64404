/*
 * Consumer that replaces a ShortcutListAdapter's cards with the stored list. The list is handed
 * over as is, and other argument types throw ClassCastException.
 */
package com.huawei.android.tips.detail.ui.widget;

import com.huawei.android.tips.detail.adapter.ShortcutListAdapter;

import java.util.List;
import java.util.function.Consumer;

public final class ShortcutItemsSetter implements Consumer {
    public final List items;

    @Override
    public final void accept(Object obj) {
        ((ShortcutListAdapter) obj).replaceCards(this.items);
    }

    public ShortcutItemsSetter(List items) {
        this.items = items;
    }
}
