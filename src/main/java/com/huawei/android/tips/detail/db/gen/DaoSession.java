/*
 * Holds one DAO per entity type for a single session, each built from a clone of the master's
 * config. Cloning gives every session its own identity scope of the type the caller chooses, while
 * the shared map stays untouched. registerDao maps each entity class to its DAO for the inherited
 * generic entity operations. clear empties those per-session caches without touching the database.
 */
package com.huawei.android.tips.detail.db.gen;

import com.huawei.android.tips.detail.db.entity.CommentStateEntity;
import com.huawei.android.tips.detail.db.entity.CommentTagEntity;
import com.huawei.android.tips.detail.db.entity.IntentEntity;
import com.huawei.android.tips.detail.db.entity.ReferenceEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies; their identity scopes are what clear resets.
     */
    private final DaoConfig commentStateEntityDaoConfig;
    private final DaoConfig commentTagEntityDaoConfig;
    private final DaoConfig intentEntityDaoConfig;
    private final DaoConfig referenceEntityDaoConfig;

    private final CommentStateEntityDao commentStateEntityDao;
    private final CommentTagEntityDao commentTagEntityDao;
    private final IntentEntityDao intentEntityDao;
    private final ReferenceEntityDao referenceEntityDao;

    /**
     * daoConfigMap must hold entries for all four DAO classes, as DaoMaster registers them; a
     * missing one makes get return null and the clone call throw.
     */
    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The clone is taken before initIdentityScope, so the cache is created on this session's
        // copy only.
        commentStateEntityDaoConfig = daoConfigMap.get(CommentStateEntityDao.class).clone();
        commentStateEntityDaoConfig.initIdentityScope(type);

        commentTagEntityDaoConfig = daoConfigMap.get(CommentTagEntityDao.class).clone();
        commentTagEntityDaoConfig.initIdentityScope(type);

        intentEntityDaoConfig = daoConfigMap.get(IntentEntityDao.class).clone();
        intentEntityDaoConfig.initIdentityScope(type);

        referenceEntityDaoConfig = daoConfigMap.get(ReferenceEntityDao.class).clone();
        referenceEntityDaoConfig.initIdentityScope(type);

        // The DAOs are built only after all four configs are ready, and each also receives this
        // session.
        commentStateEntityDao = new CommentStateEntityDao(commentStateEntityDaoConfig, this);
        commentTagEntityDao = new CommentTagEntityDao(commentTagEntityDaoConfig, this);
        intentEntityDao = new IntentEntityDao(intentEntityDaoConfig, this);
        referenceEntityDao = new ReferenceEntityDao(referenceEntityDaoConfig, this);

        // Registering by entity class lets the base session's insert, update, delete and load
        // methods find the right DAO from an entity's class.
        registerDao(CommentStateEntity.class, commentStateEntityDao);
        registerDao(CommentTagEntity.class, commentTagEntityDao);
        registerDao(IntentEntity.class, intentEntityDao);
        registerDao(ReferenceEntity.class, referenceEntityDao);
    }

    /**
     * Empties all four identity scopes, so later loads build fresh objects from the database; rows
     * already stored in the tables are not affected.
     */
    public void clear() {
        commentStateEntityDaoConfig.clearIdentityScope();
        commentTagEntityDaoConfig.clearIdentityScope();
        intentEntityDaoConfig.clearIdentityScope();
        referenceEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance for the life of the session.
     */
    public CommentStateEntityDao getCommentStateEntityDao() {
        return commentStateEntityDao;
    }

    public CommentTagEntityDao getCommentTagEntityDao() {
        return commentTagEntityDao;
    }

    public IntentEntityDao getIntentEntityDao() {
        return intentEntityDao;
    }

    public ReferenceEntityDao getReferenceEntityDao() {
        return referenceEntityDao;
    }

}
