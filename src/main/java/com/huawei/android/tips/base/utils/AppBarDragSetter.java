/*
 * Runnable posted by ViewUtils.setAppBarDragState that swaps an app bar's drag callback once the
 * bar is laid out. run quietly does nothing unless the bar is laid out, sits in a
 * CoordinatorLayout and uses an AppBarLayout.Behavior. If all three hold, it cancels any touch in
 * the parent and installs an AppBarDragCallback carrying the stored flag.
 */
package com.huawei.android.tips.base.utils;

import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 在AppBarLayout完成布局后更新其拖动回调
 *
 */
public final class AppBarDragSetter implements Runnable {
    public final AppBarLayout appBarLayout;

    public final boolean dragEnabled;

    public AppBarDragSetter(AppBarLayout appBarLayout, boolean dragEnabled) {
        this.appBarLayout = appBarLayout;
        this.dragEnabled = dragEnabled;
    }

    @Override
    public void run() {
        // Nothing retries here, so a run before layout leaves the old drag callback in place.
        if (!ViewCompat.isLaidOut(appBarLayout)) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            return;
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
        if (!(behavior instanceof AppBarLayout.Behavior)) {
            return;
        }
        // 先取消父布局中正在进行的触摸，再更新拖动回调
        ViewParent parent = appBarLayout.getParent();
        if (parent instanceof CoordinatorLayout) {
            ViewUtils.cancelTouch((CoordinatorLayout) parent);
        }
        ((AppBarLayout.Behavior) behavior).setDragCallback(new AppBarDragCallback(dragEnabled));
    }
}
