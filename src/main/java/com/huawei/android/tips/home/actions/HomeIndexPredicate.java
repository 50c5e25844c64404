/*
 * Selects BannerModel cards whose position equals "home_index". A null position fails instead of
 * throwing, because equals is called on the literal.
 */
package com.huawei.android.tips.home.actions;

import com.huawei.android.tips.home.model.BannerModel;

import java.util.function.Predicate;

/**
 * 是否是首页Banner卡类型
 *
 */
public final class HomeIndexPredicate implements Predicate {
    public static final HomeIndexPredicate INSTANCE = new HomeIndexPredicate();

    private HomeIndexPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return "home_index".equals(((BannerModel) obj).getPosition());
    }
}
