package com.huawei.android.tips.common.ui;

import java.util.function.Consumer;

/**
 * 向碎片分发窗口状态更新
 */
public final class WindowStateUpdateConsumer implements Consumer<BaseFragment> {
    /**
     * One state is captured per dispatch, and every fragment passed to accept gets this same
     * instance.
     */
    public final BaseWindowStateUpdateActivity.WindowState windowState;

    public WindowStateUpdateConsumer(BaseWindowStateUpdateActivity.WindowState windowState) {
        this.windowState = windowState;
    }

    @Override
    public void accept(BaseFragment baseFragment) {
        baseFragment.onWindowStateUpdate(windowState);
    }
}
