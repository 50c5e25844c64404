/*
 * Group action applied when the database had no cards before a sync. It gives group "31" a
 * new-card count of 1 and every other group 0, overwriting any count set earlier in that sync.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.data.entity.GroupEntity;

import java.util.function.Consumer;

/**
 * 分组号为31的分组新卡数设为1,其余分组设为0
 *
 */
public final class GroupNewCardNumSetter implements Consumer<GroupEntity> {
    public final CardGroupRepository repository;

    public GroupNewCardNumSetter(CardGroupRepository repository) {
        this.repository = repository;
    }



    @Override
    public void accept(GroupEntity groupEntity) {
        boolean isRecommend = ViewUtils.isContentEqual(groupEntity.getGroupNum(), "31");
        if (isRecommend) {
            groupEntity.setNewCardNum(1);
        } else {
            groupEntity.setNewCardNum(0);
        }
    }
}
