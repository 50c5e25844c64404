/*
 * Consumer that hands the stored item list to a ShortcutRecyclerAdapter's setNewData. The list
 * reference is passed as given, and a non-adapter argument throws ClassCastException.
 */
package com.huawei.android.tips.detail.ui.widget;

import com.huawei.android.tips.detail.adapter.ShortcutRecyclerAdapter;

import java.util.List;
import java.util.function.Consumer;

public final class AdapterDataSetter implements Consumer {
    public final List items;

    @Override
    public final void accept(Object obj) {
        ((ShortcutRecyclerAdapter) obj).setNewData(this.items);
    }

    public AdapterDataSetter(List items) {
        this.items = items;
    }
}
