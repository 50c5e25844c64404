/*
 * Singleton RxJava error handler that logs the received Throwable under the fixed message
 * "finishOtherActivity failed". SplashActivity.onResume uses it for its delayed stream.
 */
package com.huawei.android.tips.launch.ui;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.functions.Consumer;

public final class FinishOtherActivityErrorConsumer implements Consumer {
    public static final FinishOtherActivityErrorConsumer INSTANCE = new
            FinishOtherActivityErrorConsumer();

    private FinishOtherActivityErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Logger.errorFormat("finishOtherActivity failed", (Throwable) obj);
    }
}
