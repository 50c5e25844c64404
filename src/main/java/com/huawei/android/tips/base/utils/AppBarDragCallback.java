/*
 * Supplies AppBarLayout.Behavior with a fixed answer on whether the app bar may be dragged;
 * AppBarDragSetter installs it after layout.
 */
package com.huawei.android.tips.base.utils;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 控制AppBarLayout是否允许拖动的回调
 *
 */
class AppBarDragCallback extends AppBarLayout.Behavior.DragCallback {
    final boolean dragAllowed;

    AppBarDragCallback(boolean dragAllowed) {
        this.dragAllowed = dragAllowed;
    }

    @Override
    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return dragAllowed;
    }
}
