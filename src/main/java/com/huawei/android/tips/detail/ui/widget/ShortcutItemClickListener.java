/*
 * Adapter item-click listener that forwards a click to the phone view's itemClickListener through
 * PhoneCardClickDispatcher, and does nothing when no listener is set. Only the adapter and
 * position are forwarded, not the clicked View.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Optional;

/**
 * ShortcutItemClickListener
 *
 */
public final class ShortcutItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ShortcutViewPhoneImpl phoneView;

    public ShortcutItemClickListener(ShortcutViewPhoneImpl view) {
        phoneView = view;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The listener is read on each click, so one set later still receives events.
        Optional.ofNullable(phoneView.itemClickListener).ifPresent(
            new PhoneCardClickDispatcher(phoneView, adapter, position));
    }
}
