/*
 * Keeps only BannerModel items whose position is "home_ug", compared without regard to case, so
 * "HOME_UG" also matches. The filter is a shared stateless INSTANCE.
 */
package com.huawei.android.tips.home.ui;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.home.model.BannerModel;

import java.util.function.Predicate;

/**
 * HomeUgFilter
 *
 */
public final class HomeUgFilter implements Predicate {
    /**
     * 静态常量
     */
    public static final HomeUgFilter INSTANCE = new HomeUgFilter();

    private HomeUgFilter() {
    }

    @Override
    public final boolean test(final Object bannerModel) {
        return ViewUtils.isEqualIgnoreCase("home_ug", ((BannerModel) bannerModel).getPosition());
    }
}
