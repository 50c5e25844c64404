/*
 * Item click listener for the pad shortcut list that builds a PadItemClickBinder from the pad view
 * and the clicked position.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.view.View;
import android.widget.AdapterView;

import java.util.Optional;

public final class PadItemClickListener implements AdapterView.OnItemClickListener {
    public final ShortcutViewPadImpl padView;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ShortcutViewPadImpl shortcutViewPadImpl = this.padView;
        // The binder runs only when the pad view's itemClickListener is non-null, so a click with
        // no listener does nothing; the row id is ignored.
        Optional.ofNullable(shortcutViewPadImpl.itemClickListener).ifPresent(new PadItemClickBinder(shortcutViewPadImpl, position));
    }

    public PadItemClickListener(ShortcutViewPadImpl shortcutViewPadImpl) {
        this.padView = shortcutViewPadImpl;
    }
}
