/*
 * Predicate that keeps a group only when its card list is neither null nor empty, so groups
 * without cards are dropped from a stream.
 */
package com.huawei.android.tips.common.card.load;

import ability.install.AppUtils;

import com.huawei.android.tips.common.data.entity.GroupEntity;

import java.util.function.Predicate;

/**
 * 过滤,若卡片列表为空,则将分组过滤
 * 重写test方法,若卡片为空则返回false
 *
 */
public final class NonEmptyGroupPredicate implements Predicate<GroupEntity> {
    public static final NonEmptyGroupPredicate INSTANCE = new NonEmptyGroupPredicate();

    private NonEmptyGroupPredicate() {}

    @Override
    public boolean test(GroupEntity groupEntity) {
        return !AppUtils.isCollectionEmpty(groupEntity.getCardList());
    }
}
