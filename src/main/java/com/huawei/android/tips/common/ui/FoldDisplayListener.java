/*
 * On every fold display mode change, whatever the mode value, refreshes the bound activity's
 * window state, using runOnUiThread so the refresh always runs on the UI thread.
 */
package com.huawei.android.tips.common.ui;

import com.huawei.android.fsm.HwFoldScreenManagerEx;

/**
 * 折叠显示侦听器
 */
public final class FoldDisplayListener implements HwFoldScreenManagerEx.FoldDisplayModeListener {
    public final BaseWindowStateUpdateActivity activity;

    public FoldDisplayListener(BaseWindowStateUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScreenDisplayModeChange(int mode) {
        activity.runOnUiThread(activity::refreshWindowState);
    }
}
