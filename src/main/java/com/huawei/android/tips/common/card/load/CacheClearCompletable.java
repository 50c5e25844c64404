package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.response.BannerVideoCache;

import io.reactivex.rxjava3.core.b_2;
import io.reactivex.rxjava3.core.d_2;

/**
 * Clears the banner video cache
 *
 */
public final class CacheClearCompletable implements d_2 {
    public static final CacheClearCompletable INSTANCE = new CacheClearCompletable();

    private CacheClearCompletable() {
    }

    @Override
    public void a(b_2 emitter) {
        // onComplete runs only after the cache clear returns. An exception from clearCache skips
        // it.
        BannerVideoCache.getInstance().clearCache();
        emitter.onComplete();
    }
}
