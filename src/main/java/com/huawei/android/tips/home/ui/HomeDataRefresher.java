/*
 * Reloads whatever home data a HomeViewModel lacks, checking each source on its own so that a load
 * runs only for a source that is empty. The stateless INSTANCE is shared.
 */
package com.huawei.android.tips.home.ui;

import com.huawei.android.tips.home.actions.HomeViewModel;

import java.util.Collection;
import java.util.function.Consumer;

import ability.install.AppUtils;

/**
 * HomeDataRefresher
 *
 */
public final class HomeDataRefresher implements Consumer {
    /**
     * 静态常量
     */
    public static final HomeDataRefresher INSTANCE = new HomeDataRefresher();

    private HomeDataRefresher() {
    }

    @Override
    public final void accept(final Object homeViewModel) {
        // An empty banner list triggers loadHomeCards. Card groups are checked afterwards and
        // independently, so a single call can start both loads.
        if (AppUtils.isCollectionEmpty((Collection) ((HomeViewModel) homeViewModel).getBanners().getValue())) {
            ((HomeViewModel) homeViewModel).loadHomeCards();
        }
        if (AppUtils.isCollectionEmpty((Collection) ((HomeViewModel) homeViewModel).getCardGroups().getValue())) {
            ((HomeViewModel) homeViewModel).loadCardGroups();
        }
    }
}
