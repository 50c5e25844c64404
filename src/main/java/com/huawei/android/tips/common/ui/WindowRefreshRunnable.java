/*
 * A Runnable that holds an activity and its window, to be posted and run later, and calls
 * refreshWindowState only while both can still be used.
 */
package com.huawei.android.tips.common.ui;

import android.view.Window;

/**
 * 窗口刷新任务：窗口仍在时重新计算窗口状态
 */
public final class WindowRefreshRunnable implements Runnable {
    private final BaseWindowStateUpdateActivity activity;

    private final Window window;

    public WindowRefreshRunnable(BaseWindowStateUpdateActivity activity, Window window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void run() {
        // peekDecorView returns the current decor view without creating one, so this check never
        // forces a decor view to be built.
        if (activity.isFinishing() || window.peekDecorView() == null) {
            return;
        }
        activity.refreshWindowState();
    }
}
