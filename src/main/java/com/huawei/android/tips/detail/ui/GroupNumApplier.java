/*
 * Consumer that asks a CardGroupViewModel to load the card group named by the captured
 * CardGroupModel's group number; a null model throws NullPointerException on accept.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.model.CardGroupModel;
import com.huawei.android.tips.detail.state.CardGroupViewModel;

import java.util.function.Consumer;

public final class GroupNumApplier implements Consumer {
    public final CardGroupModel cardGroup;

    public GroupNumApplier(CardGroupModel cardGroupModel) {
        this.cardGroup = cardGroupModel;
    }

    @Override
    public final void accept(Object obj) {
        ((CardGroupViewModel) obj).loadCardGroup(this.cardGroup.getGroupNum());
    }
}
