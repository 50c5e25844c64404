/*
 * Wipes every stored group, with its cards, that shares product region, system snapshot, document
 * version and language with a given group. setGroupsAndCards runs it on the first incoming group,
 * so fresh data replaces the old set instead of piling up beside it.
 */
package com.huawei.android.tips.common.data.dao.impl;

import ability.install.AppUtils;

import com.huawei.android.tips.common.cache.gd.dao.GroupEntityDao;
import com.huawei.android.tips.common.data.dao.GroupCardDao;
import com.huawei.android.tips.common.data.entity.GroupEntity;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

import org.greenrobot.greendao.AbstractDaoSession;

public final class GroupPurger implements Consumer {
    public final GroupCardDaoImpl groupCardDao;

    @Override
    public final void accept(Object obj) {
        GroupCardDao groupCardDao = this.groupCardDao;
        GroupEntity groupEntity = (GroupEntity) obj;
        // Fails at once with a NullPointerException if built without a DAO.
        Objects.requireNonNull(groupCardDao);
        String productRegion = groupEntity.getProductRegion();
        String emui = groupEntity.getEmui();
        String docVersion = groupEntity.getDocVersion();
        String lang = groupEntity.getLang();
        Optional<AbstractDaoSession> sessionOptional = groupCardDao.getDaoSession();
        // Without a session an empty list makes the purge a no-op.
        List<GroupEntity> allData = sessionOptional.isPresent() ? sessionOptional.get().queryBuilder(GroupEntity.class).where(
                GroupEntityDao.Properties.ProductRegion.eq(productRegion),
                GroupEntityDao.Properties.Emui.eq(emui),
                GroupEntityDao.Properties.DocVersion.eq(docVersion),
                GroupEntityDao.Properties.Lang.eq(lang)
        ).listLazy() : AppUtils.newArrayList();
        // Cards go first, while each group still exists to reach them through its card list; the
        // groups follow.
        allData.forEach(GroupCardsDeleter.INSTANCE);
        allData.forEach((Consumer<GroupEntity>) GroupEntity::delete);
    }

    public GroupPurger(GroupCardDaoImpl groupCardDaoImpl) {
        this.groupCardDao = groupCardDaoImpl;
    }
}
