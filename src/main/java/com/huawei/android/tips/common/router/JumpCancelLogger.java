/*
 * Rx Action that writes a fixed info log when a privacy page jump is cancelled because the
 * activity was destroyed. It holds no state, so one shared instance is used.
 */
package com.huawei.android.tips.common.router;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.functions.Action;

/**
 * 跳转取消时，输出日志
 */
public final class JumpCancelLogger implements Action {
    public static final JumpCancelLogger instance = new JumpCancelLogger();

    private JumpCancelLogger() {
    }

    @Override
    public final void run() {
        Logger.info("cancel jumpPrivacyPage, because activity destroyed");
    }
}
