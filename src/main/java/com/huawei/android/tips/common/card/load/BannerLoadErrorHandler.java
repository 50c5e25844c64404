/*
 * Handles a failed cloud banner load. An HTTP 444 reply is only logged, and the stored banners are
 * kept. Any other error runs BannerClearTask on a background thread, which wipes the stored
 * banners.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ThreadUtils;

import retrofit2.HttpException;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * An error handling class for banner loading
 *
 */
public final class BannerLoadErrorHandler implements Consumer<Throwable> {
    public final BannerRepository repository;

    public BannerLoadErrorHandler(BannerRepository repository) {
        this.repository = repository;
    }

    @Override
    public void accept(Throwable error) {
        // 444 means the banners on the cloud have not changed
        if (error instanceof HttpException && ((HttpException) error).code() == 444) {
            Logger.info("load banner from cloud not update.");
        } else {
            // Runs asynchronously, so the database delete does not happen on the thread that
            // delivers the error.
            ThreadUtils.runAsync(BannerClearTask.INSTANCE);
            Logger.error("load banner from cloud fail.");
        }
    }
}
