/*
 * Clears the banner video cache when subscribed and then completes; if clearCache throws,
 * onComplete is not reached, and RxJava's create operator reports the throw as an error.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.response.BannerVideoCache;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

/**
 * Clears the banner video cache
 *
 */
public final class CacheClearCompletable implements CompletableOnSubscribe {
    public static final CacheClearCompletable INSTANCE = new CacheClearCompletable();

    private CacheClearCompletable() {
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        BannerVideoCache.getInstance().clearCache();
        emitter.onComplete();
    }
}
