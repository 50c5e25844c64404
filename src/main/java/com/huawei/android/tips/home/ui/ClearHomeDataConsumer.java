/*
 * Resets a HomeViewModel's home content. The UG video cards, banners and card groups are each set
 * to null, and red dots are cleared with a null argument. Unlike EmptyDataConsumer, which stores
 * an empty list, this stores null.
 */
package com.huawei.android.tips.home.ui;

import com.huawei.android.tips.home.actions.HomeViewModel;

import java.util.function.Consumer;

public final class ClearHomeDataConsumer implements Consumer {
    public static final ClearHomeDataConsumer INSTANCE = new ClearHomeDataConsumer();

    private ClearHomeDataConsumer() {}

    @Override
    public final void accept(final Object viewModel) {
        final HomeViewModel homeViewModel = (HomeViewModel) viewModel;
        homeViewModel.getUgVideoCards().setValue(null);
        homeViewModel.getBanners().setValue(null);
        homeViewModel.getCardGroups().setValue(null);
        homeViewModel.clearRedDots(null);
    }
}
