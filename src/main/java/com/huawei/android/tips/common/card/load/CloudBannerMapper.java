/*
 * Turns an ApiService into the cloud banner stream. It requests the banners, maps the response
 * with BannerListMapper, and attaches start, success and error hooks; the repository given at
 * construction is passed to the mapper and the error handler.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.data.entity.BannerEntity;
import com.huawei.android.tips.common.data.net.api.ApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.function.Function;

/**
 * 通过ApiService从云端加载banner
 *
 */
public final class CloudBannerMapper implements Function<ApiService, Observable<List<BannerEntity>>> {
    public final BannerRepository repository;

    public CloudBannerMapper(BannerRepository repository) {
        this.repository = repository;
    }



    @Override
    public Observable<List<BannerEntity>> apply(ApiService apiService) {
        // The hooks sit after the map, so a failure in BannerListMapper reaches
        // BannerLoadErrorHandler, and success is logged only for a mapped list.
        return apiService.getBanners().map(new BannerListMapper(repository))
                .doOnSubscribe(BannerLoadStartLogger.INSTANCE)
                .doOnNext(BannerCloudSuccessConsumer.INSTANCE)
                .doOnError(new BannerLoadErrorHandler(repository));
    }
}
