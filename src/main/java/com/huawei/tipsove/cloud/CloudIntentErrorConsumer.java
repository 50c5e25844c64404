package com.huawei.tipsove.cloud;

import com.huawei.android.tips.base.log.Logger;

import d.a.a.b.d_2;

/**
 * 错误时处理
 *
 */
public final class CloudIntentErrorConsumer implements d_2 {
    public static final CloudIntentErrorConsumer INSTANCE = new CloudIntentErrorConsumer();

    private CloudIntentErrorConsumer() {
    }

    @Override
    public final void accept(Object throwable) {
        // Only the exception's simple class name is logged, not its message or stack trace.
        Logger.errorFormat("error load cloud intent.{}", ((Throwable) throwable).getClass().getSimpleName());
    }
}
