/*
 * Shared singleton consumer that ignores the value it receives and only writes an info log saying
 * that caching subjects to the database succeeded.
 */
package com.huawei.android.tips.subject.viewmodel;

import com.huawei.android.tips.base.log.Logger;

/**
 * Action of cache subjects to db success.
 */
public final class DomainCacheSuccessLogger implements io.reactivex.rxjava3.functions.Consumer {
    public static final DomainCacheSuccessLogger INSTANCE = new DomainCacheSuccessLogger();

    private DomainCacheSuccessLogger() {
    }

    @Override
    public void accept(Object aBoolean) {
        Logger.info("cache subjects to db success.");
    }
}
