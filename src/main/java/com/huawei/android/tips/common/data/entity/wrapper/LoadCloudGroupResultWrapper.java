/*
 * Collects the result of one group load as four lists: the groups, the cards to add, the cards to
 * remove and the cards to change. Each list is created with the object, and the getters hand back
 * those same list objects, so callers fill the result by adding to the returned lists.
 */
package com.huawei.android.tips.common.data.entity.wrapper;

import ability.install.AppUtils;

import com.huawei.android.tips.common.data.entity.CardEntity;
import com.huawei.android.tips.common.data.entity.GroupEntity;

import java.util.List;

public class LoadCloudGroupResultWrapper {
    private List<GroupEntity> groupEntities = AppUtils.newArrayList();
    private List<CardEntity> newCardEntities = AppUtils.newArrayList();
    private List<CardEntity> delCardEntities = AppUtils.newArrayList();
    private List<CardEntity> updateCardEntities = AppUtils.newArrayList();

    public List<CardEntity> getDelCardEntities() {
        return delCardEntities;
    }

    public List<GroupEntity> getGroupEntities() {
        return groupEntities;
    }

    public List<CardEntity> getNewCardEntities() {
        return newCardEntities;
    }

    public List<CardEntity> getUpdateCardEntities() {
        return updateCardEntities;
    }
}
