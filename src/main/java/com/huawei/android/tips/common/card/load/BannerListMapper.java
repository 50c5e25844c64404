/*
 * Turns a cloud banner response into banner entities, writes them to the database and hands them
 * to the video cache, then returns the same list to the next stage of the stream.
 */
package com.huawei.android.tips.common.card.load;

import ability.install.AppUtils;

import com.huawei.android.tips.common.data.bean.BannersRespBean;
import com.huawei.android.tips.common.data.dao.DaoManager;
import com.huawei.android.tips.common.data.entity.BannerEntity;
import com.huawei.android.tips.common.response.BannerVideoCache;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * A class that converts a banner bean to banner data
 *
 */
public final class BannerListMapper implements Function<BannersRespBean, List<BannerEntity>> {
    public final BannerRepository repository;

    public BannerListMapper(BannerRepository repository) {
        this.repository = repository;
    }

    @Override
    public List<BannerEntity> apply(BannersRespBean data) {
        // Each bean becomes one entity, in response order; an empty bean list gives an empty list,
        // which is still written and cached.
        List<BannersRespBean.BannerBean> banners = data.getBanners();
        List<BannerEntity> bannerEntities = AppUtils.newArrayList();
        for (BannersRespBean.BannerBean banner : banners) {
            bannerEntities.add(new BannerEntity(banner));
        }
        // The database write comes before caching, so the new banners are stored even if the cache
        // step throws.
        DaoManager.getInstance().getBannersDao().addBanners(bannerEntities);
        BannerVideoCache.getInstance().cacheBanners(bannerEntities);
        return bannerEntities;
    }
}
