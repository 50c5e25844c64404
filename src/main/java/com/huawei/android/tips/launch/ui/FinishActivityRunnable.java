/*
 * Shared Rx Action whose only effect is an info log saying that finishing the other activities was
 * cancelled because the activity was destroyed.
 */
package com.huawei.android.tips.launch.ui;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.functions.Action;

/**
 * 页面已销毁时取消结束其他页面并记录日志
 */
public final class FinishActivityRunnable implements Action {
    public static final FinishActivityRunnable INSTANCE = new FinishActivityRunnable();

    @Override
    public final void run() {
        Logger.info("cancel finishOtherActivity, because activity destroyed");
    }

    private FinishActivityRunnable() {
    }
}
