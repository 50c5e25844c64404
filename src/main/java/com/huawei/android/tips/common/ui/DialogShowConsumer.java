/*
 * Consumer that holds one dialog visibility flag, fixed at construction, and forwards it to each
 * BaseFragment it visits through onBaseWindowDialogShowListener.
 */
package com.huawei.android.tips.common.ui;

import java.util.function.Consumer;

/**
 * 向碎片通知对话框显示状态
 */
public final class DialogShowConsumer implements Consumer<BaseFragment> {
    public final boolean visible;

    public DialogShowConsumer(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void accept(BaseFragment baseFragment) {
        baseFragment.onBaseWindowDialogShowListener(visible);
    }
}
