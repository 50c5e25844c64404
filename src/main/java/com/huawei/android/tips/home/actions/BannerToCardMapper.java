/*
 * Converts a list of BannerEntity records into BannerModel cards, one per entity and in the same
 * order. HomeViewModel applies the single shared instance before splitting the cards by position.
 */
package com.huawei.android.tips.home.actions;

import com.huawei.android.tips.common.data.entity.BannerEntity;
import com.huawei.android.tips.home.model.BannerModel;

import java.util.ArrayList;
import java.util.List;

import ability.install.AppUtils;

/**
 * 将Banner转为卡
 *
 */
public final class BannerToCardMapper implements io.reactivex.rxjava3.functions.Function {
    public static final BannerToCardMapper INSTANCE = new BannerToCardMapper();

    private BannerToCardMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        // A fresh list is built, so the input list is not modified, and an empty input yields an
        // empty result.
        List cards = AppUtils.newArrayList();
        for (BannerEntity bannerEntity : (List<BannerEntity>) list) {
            BannerModel bannerModel = new BannerModel(bannerEntity);
            ((ArrayList) cards).add(bannerModel);
        }
        return cards;
    }
}
