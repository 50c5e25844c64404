/*
 * Singleton error consumer that only writes an error log saying caching subjects failed; the
 * throwable is ignored, so its details are not logged.
 */
package com.huawei.android.tips.subject.viewmodel;

import com.huawei.android.tips.base.log.Logger;

/**
 * Action of cache subjects to db failed.
 */
public final class SubjectCacheFailureConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public static final SubjectCacheFailureConsumer INSTANCE = new SubjectCacheFailureConsumer();

    private SubjectCacheFailureConsumer() {
    }

    @Override
    public void accept(Object throwable) {
        Logger.error("cache subjects to db failed.");
    }
}
