package com.huawei.android.tips.common.router;

import com.huawei.android.tips.base.log.Logger;

import d.a.a.b.a_2;

/**
 * 跳转取消时，输出日志
 */
public final class JumpCancelLogger implements a_2 {
    public static final JumpCancelLogger instance = new JumpCancelLogger();

    private JumpCancelLogger() {
    }

    /**
     * Only logs. The message ties the cancel to the activity being destroyed.
     */
    @Override
    public final void run() {
        Logger.info("cancel jumpPrivacyPage, because activity destroyed");
    }
}
