/*
 * Stateless RxJava consumer, shared through INSTANCE, used as the error callback of the cloud
 * intent load; it logs only the exception's simple class name.
 */
package com.huawei.tipsove.cloud;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 错误时处理
 *
 */
public final class CloudIntentErrorConsumer implements Consumer<Object> {
    public static final CloudIntentErrorConsumer INSTANCE = new CloudIntentErrorConsumer();

    private CloudIntentErrorConsumer() {
    }

    @Override
    public final void accept(Object throwable) {
        Logger.errorFormat("error load cloud intent.{}", ((Throwable) throwable).getClass().getSimpleName());
    }
}
