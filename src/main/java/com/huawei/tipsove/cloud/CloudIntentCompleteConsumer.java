/*
 * Stateless RxJava consumer, shared through INSTANCE, used as the success callback of the cloud
 * intent load; it only logs completion and ignores the emitted value.
 */
package com.huawei.tipsove.cloud;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 加载完成时记录日志
 *
 */
public final class CloudIntentCompleteConsumer implements Consumer<Object> {
    public static final CloudIntentCompleteConsumer INSTANCE = new CloudIntentCompleteConsumer();

    private CloudIntentCompleteConsumer() {
    }

    @Override
    public final void accept(Object list) {
        Logger.info("complete load cloud intent");
    }
}
