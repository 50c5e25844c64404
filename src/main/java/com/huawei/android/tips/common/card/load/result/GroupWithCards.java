/*
 * Pairs a group entity with its card entities as one result. Both references are kept exactly as
 * passed, without copying, and are read back through the two getters.
 */
package com.huawei.android.tips.common.card.load.result;

import com.huawei.android.tips.common.data.entity.CardEntity;
import com.huawei.android.tips.common.data.entity.GroupEntity;

import java.util.List;

/**
 * GroupWithCards:卡片分组及其卡片列表
 *
 */
public class GroupWithCards {
    private GroupEntity groupEntity;
    private List<CardEntity> cards;

    public GroupWithCards(GroupEntity groupEntity, List<CardEntity> cards) {
        this.groupEntity = groupEntity;
        this.cards = cards;
    }

    public List<CardEntity> getCards() {
        return cards;
    }

    public GroupEntity getGroupEntity() {
        return groupEntity;
    }
}
