/*
 * Accepts BannerModel cards positioned at "home_ug" or "home_video"; any other position, including
 * null, fails. HomeViewModel uses it to fill the UG/video LiveData, separately from the home_index
 * banners.
 */
package com.huawei.android.tips.home.actions;

import com.huawei.android.tips.home.model.BannerModel;

import java.util.function.Predicate;

/**
 * 是否是home_ug或home_video位置的卡
 *
 */
public final class UgOrVideoPredicate implements Predicate {
    public static final UgOrVideoPredicate INSTANCE = new UgOrVideoPredicate();

    private UgOrVideoPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        BannerModel bannerModel = (BannerModel) obj;
        return "home_ug".equals(bannerModel.getPosition()) || "home_video".equals(bannerModel.getPosition());
    }
}
