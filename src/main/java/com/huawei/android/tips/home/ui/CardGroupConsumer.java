/*
 * Clears the red dot of one captured CardGroupModel through the HomeViewModel passed to accept.
 * The group is fixed at construction, so one instance serves one group but can be applied to any
 * view model.
 */
package com.huawei.android.tips.home.ui;

import com.huawei.android.tips.common.model.CardGroupModel;
import com.huawei.android.tips.home.actions.HomeViewModel;

import java.util.function.Consumer;

/**
 * CardGroupConsumer
 *
 */
public final class CardGroupConsumer implements Consumer {
    public final CardGroupModel cardGroup;

    /**
     * @param cardGroupModel 卡片的数据集
     */
    public CardGroupConsumer(final CardGroupModel cardGroupModel) {
        this.cardGroup = cardGroupModel;
    }

    @Override
    public final void accept(final Object homeViewModel) {
        ((HomeViewModel) homeViewModel).clearGroupRedDot(this.cardGroup);
    }
}
