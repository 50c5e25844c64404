/*
 * Keeps only BannerModel items whose position is "home_video", compared without regard to case, so
 * "Home_Video" also matches. The filter is a shared stateless INSTANCE.
 */
package com.huawei.android.tips.home.ui;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.home.model.BannerModel;

import java.util.function.Predicate;

/**
 * HomeVideoFilter
 *
 */
public final class HomeVideoFilter implements Predicate {
    /**
     * 静态常量
     */
    public static final HomeVideoFilter INSTANCE = new HomeVideoFilter();

    private HomeVideoFilter() {
    }

    @Override
    public final boolean test(final Object bannerModel) {
        return ViewUtils.isEqualIgnoreCase("home_video", ((BannerModel) bannerModel).getPosition());
    }
}
