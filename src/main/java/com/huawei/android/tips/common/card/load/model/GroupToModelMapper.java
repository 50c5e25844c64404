/*
 * Builds a CardGroupModel from the GroupEntity given to the constructor and ignores the apply
 * argument. It first overwrites that entity's total with its card-list size, so the model sees 5
 * for five loaded cards and 0 when the list is empty.
 */
package com.huawei.android.tips.common.card.load.model;

import ability.install.AppUtils;

import com.huawei.android.tips.common.data.entity.GroupEntity;
import com.huawei.android.tips.common.model.CardGroupModel;

import java.util.function.Function;

/**
 * GroupEntity转CardGroupModel
 *
 */
public final class GroupToModelMapper implements Function<GroupEntity, CardGroupModel> {
    public final GroupEntity groupEntity;

    public GroupToModelMapper(GroupEntity groupEntity) {
        this.groupEntity = groupEntity;
    }

    @Override
    public CardGroupModel apply(GroupEntity source) {
        final GroupEntity entity = this.groupEntity;
        entity.setTotal(AppUtils.isCollectionEmpty(entity.getCardList()) ? 0 : entity.getCardList().size());
        return new CardGroupModel(entity);
    }
}
