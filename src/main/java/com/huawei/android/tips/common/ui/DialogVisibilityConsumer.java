/*
 * Consumer that keeps one dialog visibility flag set at construction and passes it to every
 * BaseFragment it visits via onBaseWindowDialogShowListener.
 */
package com.huawei.android.tips.common.ui;

import java.util.function.Consumer;

/**
 * 向碎片通知对话框显示状态
 */
public final class DialogVisibilityConsumer implements Consumer<BaseFragment> {
    public final boolean visible;

    public DialogVisibilityConsumer(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void accept(BaseFragment baseFragment) {
        baseFragment.onBaseWindowDialogShowListener(visible);
    }
}
