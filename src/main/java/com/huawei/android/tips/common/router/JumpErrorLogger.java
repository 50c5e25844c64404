/*
 * Rx error consumer that logs a failed privacy page jump together with the thrown error. It holds
 * no state, so one shared instance serves every subscription.
 */
package com.huawei.android.tips.common.router;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 异常情况时，输出日志
 */
public final class JumpErrorLogger implements Consumer<Throwable> {
    public static final JumpErrorLogger instance = new JumpErrorLogger();

    private JumpErrorLogger() {
    }

    @Override
    public final void accept(Throwable throwable) {
        Logger.errorFormat("jumpPrivacyPage failed", throwable);
    }
}
