/*
 * Stores a new empty list as a HomeViewModel's card groups, so the value is non-null but empty;
 * ClearHomeDataConsumer stores null instead. The consumer is stateless and shared as INSTANCE.
 */
package com.huawei.android.tips.home.ui;

import com.huawei.android.tips.home.actions.HomeViewModel;

import java.util.function.Consumer;

import ability.install.AppUtils;

/**
 * EmptyDataConsumer
 *
 */
public final class EmptyDataConsumer implements Consumer {
    /**
     * 静态常量
     */
    public static final EmptyDataConsumer INSTANCE = new EmptyDataConsumer();

    private EmptyDataConsumer() {
    }

    @Override
    public final void accept(final Object viewModel) {
        ((HomeViewModel) viewModel).getCardGroups().setValue(AppUtils.newArrayList());
    }
}
