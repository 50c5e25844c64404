/*
 * Deletes the cards of one group; a group whose card list is null is left untouched. GroupPurger
 * runs this before it deletes the groups themselves.
 */
package com.huawei.android.tips.common.data.dao.impl;

import com.huawei.android.tips.common.data.entity.GroupEntity;

import java.util.Optional;
import java.util.function.Consumer;

public final class GroupCardsDeleter implements Consumer {
    public static final GroupCardsDeleter INSTANCE = new GroupCardsDeleter();

    @Override
    public final void accept(Object obj) {
        Optional.ofNullable(((GroupEntity) obj).getCardList()).ifPresent(CardDeleter.INSTANCE);
    }

    private GroupCardsDeleter() {
    }
}
