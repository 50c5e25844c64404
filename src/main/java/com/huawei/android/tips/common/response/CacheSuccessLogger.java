/*
 * Logs when a video download and its publish-time record have both finished, before the success
 * callback removes the pending entry.
 */
package com.huawei.android.tips.common.response;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

public final class CacheSuccessLogger implements Consumer<File> {
    public static final CacheSuccessLogger INSTANCE = new CacheSuccessLogger();

    private CacheSuccessLogger() {
    }

    @Override
    public void accept(File file) {
        Logger.info("cache video success");
    }
}
