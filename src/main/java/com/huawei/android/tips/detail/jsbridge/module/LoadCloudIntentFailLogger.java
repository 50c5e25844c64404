/*
 * RxJava error consumer, shared through the single INSTANCE, that logs only the simple class name
 * of the Throwable it receives when loading the cloud intent fails; the private constructor keeps
 * INSTANCE the only object.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * loadCloudIntent失败时打印日志
 *
 */
public final class LoadCloudIntentFailLogger implements Consumer {
    public static final LoadCloudIntentFailLogger INSTANCE = new LoadCloudIntentFailLogger();

    @Override
    public final void accept(Object object) {
        Throwable throwable = (Throwable) object;
        Logger.errorFormat("loadCloudIntent:fail retryLoadLocalIntent.{}", throwable.getClass().getSimpleName());
    }

    private LoadCloudIntentFailLogger() {
    }
}
