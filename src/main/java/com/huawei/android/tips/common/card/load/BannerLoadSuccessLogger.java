/*
 * Logs one success line for each banner list it receives; the list is never read, so an empty list
 * is logged as a success too, and the one shared instance holds no state.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.data.entity.BannerEntity;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Prints that the banners were loaded
 *
 */
public final class BannerLoadSuccessLogger implements Consumer<List<BannerEntity>> {
    public static final BannerLoadSuccessLogger INSTANCE = new BannerLoadSuccessLogger();

    private BannerLoadSuccessLogger() {
    }

    @Override
    public void accept(List<BannerEntity> bannerEntities) {
        Logger.info("load banner success.");
    }
}
