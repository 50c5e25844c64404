/*
 * Consumer that asks each BaseActivity it receives to show a toast for the string resource id
 * fixed at construction.
 */
package com.huawei.android.tips.common.ui;

import java.util.function.Consumer;

/**
 * 在活动上显示提示
 */
public final class ToastShowConsumer implements Consumer<BaseActivity> {
    public final int messageResId;

    public ToastShowConsumer(int messageResId) {
        this.messageResId = messageResId;
    }

    @Override
    public void accept(BaseActivity baseActivity) {
        baseActivity.showToast(messageResId);
    }
}
