/*
 * Runnable that moves a ListView's selection to the owner's ShortcutListAdapter selected position,
 * falling back to 0 when the owner has no dataSource.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.widget.ListView;

import com.huawei.android.tips.detail.adapter.ShortcutListAdapter;

import java.util.Optional;

public final class SelectPositionRunnable implements Runnable {
    public final ShortcutViewPadImpl adapterOwner;
    public final ListView listView;

    @Override
    public final void run() {
        AbstractShortcutView abstractShortcutView = this.adapterOwner;
        // The adapter is read when run executes, not at construction, so the selection reflects
        // the dataSource present at that moment.
        this.listView.setSelection(((Integer) Optional.ofNullable(abstractShortcutView.dataSource).map(ShortcutListAdapter::getSelectedPosition).orElse(0)).intValue());
    }

    public SelectPositionRunnable(ShortcutViewPadImpl shortcutViewPadImpl, ListView listView) {
        this.adapterOwner = shortcutViewPadImpl;
        this.listView = listView;
    }
}
