package com.huawei.android.tips.common.ui;

import java.util.function.Consumer;

/**
 * Update window state
 *
 */
public final class WindowStateUpdateConsumer2 implements Consumer<BaseFragment> {
    /**
     * Captured once, so every fragment in a stream receives the same windowState instance; a null
     * state is passed on unchanged.
     */
    private final BaseWindowStateUpdateActivity.WindowState windowState;

    /**
     * Constructor for `WindowStateUpdateConsumer2`
     *
     * @param windowState window state
     */
    public WindowStateUpdateConsumer2(BaseWindowStateUpdateActivity.WindowState windowState) {
        this.windowState = windowState;
    }

    /**
     * Invoke `onWindowStateUpdate()` with given window state
     *
     * @param fragment Fragment instance to receive the window state change
     */
    @Override
    public void accept(BaseFragment fragment) {
        fragment.onWindowStateUpdate(windowState);
    }
}
