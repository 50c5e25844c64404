/*
 * Consumer that sets the stored view as the anchor of a ListPopupWindow, which positions the popup
 * relative to that view.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.view.View;
import android.widget.ListPopupWindow;

import java.util.function.Consumer;

/**
 * PopupAnchorSetter
 *
 */
public final class PopupAnchorSetter implements Consumer<ListPopupWindow> {
    public final View anchor;

    public PopupAnchorSetter(View view) {
        anchor = view;
    }

    @Override
    public void accept(ListPopupWindow listPopupWindow) {
        // A later call with another setter replaces this anchor.
        listPopupWindow.setAnchorView(anchor);
    }
}
