/*
 * Publishes a card group, fixed at construction, to the live data of each CardGroupViewModel this
 * consumer receives.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.model.CardGroupModel;
import com.huawei.android.tips.detail.state.CardGroupViewModel;

import java.util.function.Consumer;

public final class CardGroupConsumer implements Consumer {
    public final CardGroupModel cardGroup;

    public CardGroupConsumer(CardGroupModel cardGroup) {
        this.cardGroup = cardGroup;
    }

    @Override
    public final void accept(Object obj) {
        CardGroupModel cardGroupModel = this.cardGroup;
        CardGroupViewModel viewModel = (CardGroupViewModel) obj;
        // postValue is used rather than setValue, so this may run off the main thread; LiveData
        // delivers the value to observers later on the main thread.
        viewModel.getCardGroupLiveData().postValue(cardGroupModel);
    }
}
