/*
 * Keeps tip groups and their cards in the common database, scoped by product region, document
 * version, system snapshot and language read from AppConfig. setGroupsAndCards first purges the
 * stored set matching the first incoming group. It then writes each valid group and links its
 * cards through the row id the group received. Reads filter on the current configuration, while
 * delOtaData and delEmptyGroup prune rows left from an old configuration or emptied groups. Small
 * helper classes carry the transaction bodies and the per-entity actions, and query failures are
 * logged and answered with an empty value.
 */
package com.huawei.android.tips.common.data.dao.impl;

import ability.install.AppUtils;

import android.database.SQLException;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.cache.gd.dao.CardEntityDao;
import com.huawei.android.tips.common.cache.gd.dao.GroupEntityDao;
import com.huawei.android.tips.common.card.load.result.GroupWithCards;
import com.huawei.android.tips.common.data.dao.GroupCardDao;
import com.huawei.android.tips.common.data.entity.CardEntity;
import com.huawei.android.tips.common.data.entity.GroupEntity;
import com.huawei.android.tips.common.utils.AppConfig;

import java.util.List;
import java.util.Optional;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * GroupCard 数据库增删改查操作（GroupCardDao的实现）.
 *
 */
public class GroupCardDaoImpl implements GroupCardDao {
    /**
     * Log messages, one per public operation, passed along with the caught exception.
     */
    private static final String GET_CARDS_BY_GROUP_NUM_FAILED = "db fail getCards by groupNum";
    private static final String GET_ALL_CARDS_FAILED = "fail get all cards";
    private static final String GET_CARD_FAILED = "db fail get card";
    private static final String SET_GROUPS_CARDS_FAILED = "db fail setGroupsAndCards";
    private static final String GET_ALL_GROUPS_FAILED = "fail get all groups";
    private static final String GET_GROUP_FAILED = "fail get group by group num";
    private static final String DEL_EMPTY_GROUP_FAILED = "db fail delete empty group";
    private static final String DEL_OTA_DATA_FAILED = "db fail del ota data";

    /**
     * 把分组主键设置到对应的卡片上.
     *
     * @param groupDbId 指分组主键.
     * @param cardList 指与group对应的 cardlist.
     */
    private void setGroupDbIdOnCards(long groupDbId, List<CardEntity> cardList) {
        // Null cards are skipped here and dropped again by CardInserter before insertion.
        for (CardEntity card : cardList) {
            if (null != card) {
                // Example: a group stored as row 42 gives each of its non-null cards groupDbId 42.
                card.setGroupDbId(groupDbId);
            }
        }
    }

    /**
     * An exception from one group's delete ends the pass; groups already handled stay deleted.
     */
    @Override
    public void delEmptyGroup() {
        // 删除卡片列表为空的分组
        try {
            // getGroups limits the pass to the current configuration, so groups of other
            // configurations are not checked here.
            getGroups().forEach(EmptyGroupDeleter.INSTANCE);
        } catch (SQLException | IllegalStateException expt) {
            Logger.errorWithCause(DEL_EMPTY_GROUP_FAILED, expt);
        } catch (Exception expt) {
            Logger.errorWithCause(DEL_EMPTY_GROUP_FAILED, expt);
        }
    }

    @Override
    public void delOtaData() {
        // 删除系统版本、文档版本或产品区域与当前配置不一致的分组和卡片
        try {
            Optional<AbstractDaoSession> sessionOptional = getDaoSession();
            if (!sessionOptional.isPresent()) {
                return;
            }
            AbstractDaoSession session = sessionOptional.get();

            // A group is stale if any one of snapshot, document version or product region differs
            // from the current config; language is not compared, so rows of other languages stay.
            List<GroupEntity> oldGroups = session.queryBuilder(GroupEntity.class)
                    .whereOr(
                            GroupEntityDao.Properties.Emui.notEq(AppConfig.getConfig().getEmuiSnapshot()),
                            GroupEntityDao.Properties.DocVersion.notEq(AppConfig.getConfig().getDocVersion()),
                            GroupEntityDao.Properties.ProductRegion.notEq(AppConfig.getConfig().getTipsProduct())
                    ).list();
            // Same test for cards, run separately because cards carry these fields themselves.
            List<CardEntity> oldCards = session.queryBuilder(CardEntity.class)
                    .whereOr(
                            CardEntityDao.Properties.Emui.notEq(AppConfig.getConfig().getEmuiSnapshot()),
                            CardEntityDao.Properties.DocVersion.notEq(AppConfig.getConfig().getDocVersion()),
                            CardEntityDao.Properties.ProductRegion.notEq(AppConfig.getConfig().getTipsProduct())
                    ).list();

            // Both lists are collected first, outside the transaction, then deleted together
            // inside one.
            session.runInTx(new OtaDataDeleter(oldCards, session, oldGroups));
        } catch (SQLException | IllegalStateException expt) {
            Logger.errorWithCause(DEL_OTA_DATA_FAILED, expt);
        } catch (Exception expt) {
            Logger.errorWithCause(DEL_OTA_DATA_FAILED, expt);
        }
    }

    @Override
    public Optional<CardEntity> getCard(String funNum) {
        // Blank or null numbers return empty without touching the database.
        if (ViewUtils.isBlankOrNullString(funNum)) {
            return Optional.empty();
        }
        try {
            Optional<AbstractDaoSession> sessionOptional = getDaoSession();
            if (!sessionOptional.isPresent()) {
                return Optional.empty();
            }
            AbstractDaoSession session = sessionOptional.get();

            // Matches the card number under all four configuration fields; if several rows match,
            // the first in query order is returned.
            List<CardEntity> cards = session.queryBuilder(CardEntity.class)
                    .where(
                            CardEntityDao.Properties.FunNum.eq(funNum),
                            CardEntityDao.Properties.ProductRegion.eq(AppConfig.getConfig().getTipsProduct()),
                            CardEntityDao.Properties.DocVersion.eq(AppConfig.getConfig().getDocVersion()),
                            CardEntityDao.Properties.Emui.eq(AppConfig.getConfig().getEmuiSnapshot()),
                            CardEntityDao.Properties.Lang.eq(AppConfig.getConfig().getLanguageTag())
                    ).listLazy();
            if (AppUtils.isCollectionEmpty(cards)) {
                return Optional.empty();
            }
            // ofNullable keeps a null first element from throwing.
            return Optional.ofNullable(cards.get(0));
        } catch (SQLException | IllegalStateException expt) {
            Logger.errorWithCause(GET_CARD_FAILED, expt);
        } catch (Exception expt) {
            Logger.errorWithCause(GET_CARD_FAILED, expt);
        }
        return Optional.empty();
    }

    /**
     * 获取所有 Cards.
     *
     * @return 集合
     */
    @Override
    public List<CardEntity> getCards() {
        // Same four-field scope as getGroups but without a group number, so cards of every group
        // in the current configuration come back.
        try {
            Optional<AbstractDaoSession> sessionOptional = getDaoSession();
            if (!sessionOptional.isPresent()) {
                return AppUtils.newArrayList();
            }
            AbstractDaoSession session = sessionOptional.get();
            // listLazy returns a list that loads entities as they are accessed, so rows are read
            // while the caller iterates.
            return session.queryBuilder(CardEntity.class)
                    .where(
                            CardEntityDao.Properties.ProductRegion.eq(AppConfig.getConfig().getTipsProduct()),
                            CardEntityDao.Properties.DocVersion.eq(AppConfig.getConfig().getDocVersion()),
                            CardEntityDao.Properties.Emui.eq(AppConfig.getConfig().getEmuiSnapshot()),
                            CardEntityDao.Properties.Lang.eq(AppConfig.getConfig().getLanguageTag())
                    ).listLazy();
        } catch (SQLException | IllegalStateException expt) {
            Logger.errorWithCause(GET_ALL_CARDS_FAILED, expt);
        } catch (Exception expt) {
            Logger.errorWithCause(GET_ALL_CARDS_FAILED, expt);
        }
        return AppUtils.newArrayList();
    }

    /**
     * 根据groupNum获取分组.
     *
     * @param groupNum 指分组名.
     * @return GroupEntity 对象.
     */
    @Override
    public Optional<GroupEntity> getGroup(String groupNum) {
        try {
            Optional<AbstractDaoSession> sessionOptional = getDaoSession();
            if (!sessionOptional.isPresent()) {
                return Optional.empty();
            }
            AbstractDaoSession session = sessionOptional.get();
            QueryBuilder<GroupEntity> queryBuilder = session.queryBuilder(GroupEntity.class);
            // groupNum gets no blank check here, unlike in getCard and getCards(String).
            queryBuilder.where(
                    GroupEntityDao.Properties.ProductRegion.eq(AppConfig.getConfig().getTipsProduct()),
                    GroupEntityDao.Properties.DocVersion.eq(AppConfig.getConfig().getDocVersion()),
                    GroupEntityDao.Properties.Emui.eq(AppConfig.getConfig().getEmuiSnapshot()),
                    GroupEntityDao.Properties.Lang.eq(AppConfig.getConfig().getLanguageTag()),
                    GroupEntityDao.Properties.GroupNum.eq(groupNum)
            );
            List<GroupEntity> groups = queryBuilder.listLazy();
            if (AppUtils.isCollectionEmpty(groups)) {
                return Optional.empty();
            }
            // First matching row, in whatever order the query returns.
            return Optional.of(groups.get(0));
        } catch (SQLException | IllegalStateException expt) {
            Logger.errorWithCause(GET_GROUP_FAILED, expt);
        } catch (Exception expt) {
            Logger.errorWithCause(GET_GROUP_FAILED, expt);
        }
        return Optional.empty();
    }

    /**
     * 获取所有分组.
     *
     * @return 集合.
     */
    @Override
    public List<GroupEntity> getGroups() {
        // No session gives a new empty list; a failed query is logged and also yields an empty
        // list.
        try {
            Optional<AbstractDaoSession> sessionOptional = getDaoSession();
            if (!sessionOptional.isPresent()) {
                return AppUtils.newArrayList();
            }
            AbstractDaoSession session = sessionOptional.get();
            QueryBuilder<GroupEntity> queryBuilder = session.queryBuilder(GroupEntity.class);
            // This four-field filter defines the current configuration; delEmptyGroup relies on it
            // to choose which groups it checks.
            queryBuilder.where(
                    GroupEntityDao.Properties.ProductRegion.eq(AppConfig.getConfig().getTipsProduct()),
                    GroupEntityDao.Properties.DocVersion.eq(AppConfig.getConfig().getDocVersion()),
                    GroupEntityDao.Properties.Emui.eq(AppConfig.getConfig().getEmuiSnapshot()),
                    GroupEntityDao.Properties.Lang.eq(AppConfig.getConfig().getLanguageTag())
            );
            return queryBuilder.listLazy();
        } catch (SQLException | IllegalStateException expt) {
            Logger.errorWithCause(GET_ALL_GROUPS_FAILED, expt);
        } catch (Exception expt) {
            Logger.errorWithCause(GET_ALL_GROUPS_FAILED, expt);
        }
        return AppUtils.newArrayList();
    }

    /**
     * 往数据库中增加 group 和 cards.
     *
     * @param objects 集合.
     */
    @Override
    public void setGroupsAndCards(List<GroupWithCards> objects) {
        // An empty input logs a warning and leaves stored data untouched, so no purge happens.
        if (AppUtils.isCollectionEmpty(objects)) {
            Logger.warn("setGroupsAndCards:empty list");
            return;
        }
        try {
            Optional<AbstractDaoSession> sessionOptional = getDaoSession();
            if (!sessionOptional.isPresent()) {
                return;
            }
            // Only the first element's fields decide what is purged; if that element or its group
            // is null, nothing is purged and the new rows are added beside the old ones.
            AbstractDaoSession session = sessionOptional.get();

            // 按第一个分组的属性清除已有的分组及其卡片
            Optional.ofNullable(objects.get(0))
                    .map(GroupWithCards::getGroupEntity)
                    .ifPresent(new GroupPurger(this));
            // Each group is handled on its own: a skipped group does not stop the rest, but an
            // exception ends the loop and leaves earlier groups written.
            for (GroupWithCards object : objects) {
                GroupEntity group = object.getGroupEntity();
                // group与cards不能为null
                if (group == null || !group.isValidate() || AppUtils.isCollectionEmpty(object.getCards())) {
                    continue;
                }

                // 把 group 插入或更新进数据库，再使用 groupDbid 设置到对应的 cards 中去
                long groupDbId = session.insertOrReplace(group);
                // insertOrReplace returns the row id; a negative id means no row was written, so
                // its cards are not linked.
                if (groupDbId < 0) {
                    continue;
                }

                List<CardEntity> cards = object.getCards();
                if (AppUtils.isCollectionEmpty(cards)) {
                    continue;
                }

                // The key is set before insertion so each card row is saved with its group link.
                setGroupDbIdOnCards(groupDbId, cards);
                // Cards of one group are inserted in one transaction, so a failure leaves none of
                // that group's cards written while the group row itself stays.
                session.runInTx(new CardInserter(this, cards));
            }
        } catch (SQLException | IllegalStateException expt) {
            Logger.errorWithCause(SET_GROUPS_CARDS_FAILED, expt);
        } catch (Exception expt) {
            Logger.errorWithCause(SET_GROUPS_CARDS_FAILED, expt);
        }
    }

    /**
     * 根据groupNum获取卡片数据.
     *
     * @param groupNum 指分组名.
     * @return 集合.
     */
    @Override
    public List<CardEntity> getCards(String groupNum) {
        // An empty group number returns an empty list before any query.
        if (ViewUtils.isEmptyCharSequence(groupNum)) {
            return AppUtils.newArrayList();
        }

        Optional<AbstractDaoSession> sessionOptional = getDaoSession();
        if (!sessionOptional.isPresent()) {
            return AppUtils.newArrayList();
        }
        AbstractDaoSession session = sessionOptional.get();

        try {
            // Filters on group number plus the four configuration fields, the same scope getGroups
            // uses.
            return session.queryBuilder(CardEntity.class)
                    .where(
                            CardEntityDao.Properties.GroupNum.eq(groupNum),
                            CardEntityDao.Properties.ProductRegion.eq(AppConfig.getConfig().getTipsProduct()),
                            CardEntityDao.Properties.DocVersion.eq(AppConfig.getConfig().getDocVersion()),
                            CardEntityDao.Properties.Emui.eq(AppConfig.getConfig().getEmuiSnapshot()),
                            CardEntityDao.Properties.Lang.eq(AppConfig.getConfig().getLanguageTag())
                    ).listLazy();
        } catch (SQLException | IllegalStateException expt) {
            Logger.errorWithCause(GET_CARDS_BY_GROUP_NUM_FAILED, expt);
        } catch (Exception expt) {
            Logger.errorWithCause(GET_CARDS_BY_GROUP_NUM_FAILED, expt);
        }
        return AppUtils.newArrayList();
    }
}
