/*
 * RxJava callback that only writes an info log when a banner list arrives from the cloud. It
 * ignores the list, so attaching it with doOnNext leaves the emitted banners untouched.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.data.entity.BannerEntity;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * banner加载成功记录
 *
 */
public final class BannerCloudSuccessConsumer implements Consumer<List<BannerEntity>> {
    public static final BannerCloudSuccessConsumer INSTANCE = new BannerCloudSuccessConsumer();

    private BannerCloudSuccessConsumer() {}

    @Override
    public void accept(List<BannerEntity> banners) {
        Logger.info("load banner from cloud success.");
    }
}
