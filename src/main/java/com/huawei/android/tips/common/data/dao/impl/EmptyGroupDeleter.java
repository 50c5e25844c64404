/*
 * Removes a group from the database when it has no cards; delEmptyGroup applies it to every group
 * of the current configuration.
 */
package com.huawei.android.tips.common.data.dao.impl;

import ability.install.AppUtils;

import com.huawei.android.tips.common.data.entity.GroupEntity;

import java.util.function.Consumer;

public final class EmptyGroupDeleter implements Consumer {
    public static final EmptyGroupDeleter INSTANCE = new EmptyGroupDeleter();

    @Override
    public final void accept(Object obj) {
        GroupEntity groupEntity = (GroupEntity) obj;
        // Clears the cached relation so the check below reloads the cards instead of using a stale
        // list.
        groupEntity.resetCardList();
        if (AppUtils.isCollectionEmpty(groupEntity.getCardList())) {
            groupEntity.delete();
        }
    }

    private EmptyGroupDeleter() {
    }
}
