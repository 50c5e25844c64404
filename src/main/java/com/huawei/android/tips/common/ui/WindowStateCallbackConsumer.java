package com.huawei.android.tips.common.ui;

import java.util.function.Consumer;

/**
 * Request window state immediately
 *
 */
public final class WindowStateCallbackConsumer implements Consumer<BaseWindowStateUpdateActivity> {
    private final BaseWindowStateUpdateActivity.OnWindowStateCallback callback;

    /**
     * Constructor for `WindowStateCallbackConsumer`
     *
     * @param callback callback to receive the latest `WindowState`
     */
    public WindowStateCallbackConsumer(BaseWindowStateUpdateActivity.OnWindowStateCallback callback) {
        this.callback = callback;
    }

    /**
     * Immediately request the current window state
     *
     * @param activity activity to request the window state
     */
    @Override
    public void accept(BaseWindowStateUpdateActivity activity) {
        // The callback captured at construction goes to each activity; when and how it fires is
        // decided by requestWindowState.
        activity.requestWindowState(callback);
    }
}
