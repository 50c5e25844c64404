/*
 * Builds a cold stream that reads banners from local storage through BannerListSource, and
 * attaches start, result and error logging hooks to it.
 */
package com.huawei.android.tips.common.card.load;

import ability.install.AppUtils;

import com.huawei.android.tips.common.data.entity.BannerEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.util.List;

/**
 * 加载本地banner,返回banner列表
 *
 */
public class BannerRepository {

    /**
     * 用来加载本地banner的方法
     *
     */
    public Observable<List<BannerEntity>> loadBanners() {
        // onErrorReturnItem sits upstream of the hooks, so a failure in BannerListSource arrives
        // downstream as an empty list. BannerLocalResultConsumer then clears the banner check
        // time, and the failure itself never reaches BannerLocalErrorConsumer.
        return new ObservableCreate<>(BannerListSource.INSTANCE)
                .onErrorReturnItem(AppUtils.newArrayList())
                .doOnSubscribe(BannerLocalStartConsumer.INSTANCE)
                .doOnNext(BannerLocalResultConsumer.INSTANCE)
                .doOnError(BannerLocalErrorConsumer.INSTANCE);
    }
}
