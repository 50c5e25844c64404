package com.huawei.android.tips.common.data.dao;

import com.huawei.android.tips.common.card.load.result.GroupWithCards;
import com.huawei.android.tips.common.data.entity.CardEntity;
import com.huawei.android.tips.common.data.entity.GroupEntity;

import java.util.List;
import java.util.Optional;

/**
 * GroupCard 数据库增删改查操作.
 *
 */
public interface GroupCardDao extends BaseCommonDao {
    /**
     * 往数据库中增加 group 和 cards.
     *
     * @param groupsAndCards groupsAndCards集合.
     */
    void setGroupsAndCards(List<GroupWithCards> groupsAndCards);

    /**
     * 获取某一分组下的所有卡片列表.
     *
     * @param groupNum 分组编号.
     * @return 集合.
     */
    List<CardEntity> getCards(String groupNum);

    /**
     * 获取所有卡片列表.
     *
     * @return list
     */
    List<CardEntity> getCards();

    /**
     * 获取某一分组信息.
     *
     * @param groupNum 分组编号.
     * @return GroupEntity 对象.
     */
    Optional<GroupEntity> getGroup(String groupNum);

    /**
     * 获取所有分组列表.
     *
     * @return list
     */
    List<GroupEntity> getGroups();

    /**
     * 获取某一卡片信息.
     *
     * @param funNum 指卡号.
     * @return CardEntity对象.
     */
    Optional<CardEntity> getCard(String funNum);

    /**
     * 清除数据库中的空group数据.
     */
    void delEmptyGroup();

    /**
     * 清除系统版本、文档版本或产品区域变更后的过期数据.
     */
    void delOtaData();
}
