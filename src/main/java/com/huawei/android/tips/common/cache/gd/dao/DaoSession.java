/*
 * Holds one DAO per entity type for a single database connection and identity scope. The
 * constructor copies each registered config, gives each copy its own identity scope of the
 * requested type, creates the DAOs with this session and registers them by entity class. Because
 * every DAO receives the session, a DAO can reach another through the getters; CardEntityDao, for
 * example, uses getGroupEntityDao when it joins groups. clear empties every entity cache without
 * touching the database.
 */
package com.huawei.android.tips.common.cache.gd.dao;

import com.huawei.android.tips.common.data.entity.BannerEntity;
import com.huawei.android.tips.common.data.entity.CardEntity;
import com.huawei.android.tips.common.data.entity.GroupEntity;
import com.huawei.android.tips.common.data.entity.SubjectDomainEntity;
import com.huawei.android.tips.common.data.entity.SubjectEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bannerEntityDaoConfig;
    private final DaoConfig cardEntityDaoConfig;
    private final DaoConfig groupEntityDaoConfig;
    private final DaoConfig subjectDomainEntityDaoConfig;
    private final DaoConfig subjectEntityDaoConfig;

    private final BannerEntityDao bannerEntityDao;
    private final CardEntityDao cardEntityDao;
    private final GroupEntityDao groupEntityDao;
    private final SubjectDomainEntityDao subjectDomainEntityDao;
    private final SubjectEntityDao subjectEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so each session has its own identity scope instead of sharing
        // cached entities with other sessions made from the same master.
        bannerEntityDaoConfig = daoConfigMap.get(BannerEntityDao.class).clone();
        bannerEntityDaoConfig.initIdentityScope(type);

        cardEntityDaoConfig = daoConfigMap.get(CardEntityDao.class).clone();
        cardEntityDaoConfig.initIdentityScope(type);

        groupEntityDaoConfig = daoConfigMap.get(GroupEntityDao.class).clone();
        groupEntityDaoConfig.initIdentityScope(type);

        subjectDomainEntityDaoConfig = daoConfigMap.get(SubjectDomainEntityDao.class).clone();
        subjectDomainEntityDaoConfig.initIdentityScope(type);

        subjectEntityDaoConfig = daoConfigMap.get(SubjectEntityDao.class).clone();
        subjectEntityDaoConfig.initIdentityScope(type);

        // The configs are ready before any DAO is built, and each DAO receives this session so it
        // can look up the others.
        bannerEntityDao = new BannerEntityDao(bannerEntityDaoConfig, this);
        cardEntityDao = new CardEntityDao(cardEntityDaoConfig, this);
        groupEntityDao = new GroupEntityDao(groupEntityDaoConfig, this);
        subjectDomainEntityDao = new SubjectDomainEntityDao(subjectDomainEntityDaoConfig, this);
        subjectEntityDao = new SubjectEntityDao(subjectEntityDaoConfig, this);

        // Registration by entity class lets generic session methods send an entity to its DAO.
        registerDao(BannerEntity.class, bannerEntityDao);
        registerDao(CardEntity.class, cardEntityDao);
        registerDao(GroupEntity.class, groupEntityDao);
        registerDao(SubjectDomainEntity.class, subjectDomainEntityDao);
        registerDao(SubjectEntity.class, subjectEntityDao);
    }
    
    public void clear() {
        // Only the in-memory caches are dropped; the next load reads fresh rows from the database.
        bannerEntityDaoConfig.clearIdentityScope();
        cardEntityDaoConfig.clearIdentityScope();
        groupEntityDaoConfig.clearIdentityScope();
        subjectDomainEntityDaoConfig.clearIdentityScope();
        subjectEntityDaoConfig.clearIdentityScope();
    }

    public BannerEntityDao getBannerEntityDao() {
        return bannerEntityDao;
    }

    public CardEntityDao getCardEntityDao() {
        return cardEntityDao;
    }

    public GroupEntityDao getGroupEntityDao() {
        return groupEntityDao;
    }

    public SubjectDomainEntityDao getSubjectDomainEntityDao() {
        return subjectDomainEntityDao;
    }

    public SubjectEntityDao getSubjectEntityDao() {
        return subjectEntityDao;
    }

}
