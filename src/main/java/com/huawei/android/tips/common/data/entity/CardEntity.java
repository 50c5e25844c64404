/*
 * Holds one cached card and links it to its group through groupDbId. It follows the greenDAO
 * active-entity pattern: __setDaoSession attaches a session and its CardEntityDao, and
 * getGroupEntity loads the owning GroupEntity on demand and caches it against the key it was
 * loaded for. delete, refresh and update forward to the attached DAO. Until a session is attached,
 * the relation getter and those three operations throw DaoException, while the plain fields work
 * without one.
 */
package com.huawei.android.tips.common.data.entity;

import com.huawei.android.tips.common.cache.gd.dao.CardEntityDao;
import com.huawei.android.tips.common.cache.gd.dao.DaoSession;
import com.huawei.android.tips.common.cache.gd.dao.GroupEntityDao;

import org.greenrobot.greendao.DaoException;

public class CardEntity {
    private Long cardDbId;

    private String cardId;

    /**
     * Foreign key holding a GroupEntity's groupDbId; getGroupEntity reloads whenever this differs
     * from the key the cached group was resolved for.
     */
    private Long groupDbId;

    private String title;

    private String funNum;

    private int weight;

    private String appName;

    private String cdnUrl;

    private String productRegion;

    private String docVersion;

    private String emui;

    private String lang;

    private String zipPath;

    private String htmlZipPath;

    private long publishTime;

    private String groupNum;

    private boolean isNew;

    public CardEntity() {
    }

    /**
     * Sets all seventeen fields exactly as given. The order differs from the field declarations:
     * productRegion through groupNum come before title, so callers must follow this parameter
     * list.
     */
    public CardEntity(Long cardDbId, String cardId, Long groupDbId, String productRegion,
            String docVersion, String emui, String lang, String groupNum, String title, String funNum,
            int weight, String appName, String cdnUrl, String zipPath, String htmlZipPath,
            long publishTime, boolean isNew) {
        this.cardDbId = cardDbId;
        this.cardId = cardId;
        this.groupDbId = groupDbId;
        this.productRegion = productRegion;
        this.docVersion = docVersion;
        this.emui = emui;
        this.lang = lang;
        this.groupNum = groupNum;
        this.title = title;
        this.funNum = funNum;
        this.weight = weight;
        this.appName = appName;
        this.cdnUrl = cdnUrl;
        this.zipPath = zipPath;
        this.htmlZipPath = htmlZipPath;
        this.publishTime = publishTime;
        this.isNew = isNew;
    }

    public Long getCardDbId() {
        return cardDbId;
    }

    public void setCardDbId(Long cardDbId) {
        this.cardDbId = cardDbId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFunNum() {
        return funNum;
    }

    public void setFunNum(String funNum) {
        this.funNum = funNum;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public String getProductRegion() {
        return productRegion;
    }

    public void setProductRegion(String productRegion) {
        this.productRegion = productRegion;
    }

    public String getDocVersion() {
        return docVersion;
    }

    public void setDocVersion(String docVersion) {
        this.docVersion = docVersion;
    }

    public String getEmui() {
        return emui;
    }

    public void setEmui(String emui) {
        this.emui = emui;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getZipPath() {
        return zipPath;
    }

    public void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }

    public String getHtmlZipPath() {
        return htmlZipPath;
    }

    public void setHtmlZipPath(String htmlZipPath) {
        this.htmlZipPath = htmlZipPath;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public boolean getIsNew() {
        return this.isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public Long getGroupDbId() {
        return this.groupDbId;
    }

    /**
     * Changing the key here leaves the cached groupEntity in place, but the mismatch with
     * groupEntity__resolvedKey makes the next getGroupEntity call load the new group.
     */
    public void setGroupDbId(Long groupDbId) {
        this.groupDbId = groupDbId;
    }

    public String getCardId() {
        return this.cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    /** To-one relationship, resolved on first access. */
    public GroupEntity getGroupEntity() {
        // The cached group is reused only while groupDbId equals the resolved key; for example,
        // after groupDbId changes from 5 to 7 the check fails and group 7 is loaded. When
        // groupDbId is null the resolved key is null as well, so the lookup runs on every call.
        Long __key = this.groupDbId;
        if (groupEntity__resolvedKey == null
                || !groupEntity__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            GroupEntityDao targetDao = daoSession.getGroupEntityDao();
            // The load runs outside the lock; only the two assignments are synchronized, so the
            // cached entity and its key are written together.
            GroupEntity groupEntityNew = targetDao.load(__key);
            synchronized (this) {
                groupEntity = groupEntityNew;
                groupEntity__resolvedKey = __key;
            }
        }
        return groupEntity;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setGroupEntity(GroupEntity groupEntity) {
        // Sets the cached entity, the foreign key and the resolved key in one locked step. For a
        // non-null group, the next getGroupEntity returns this object without a load; null clears
        // the key and the cache, so the next call queries again.
        synchronized (this) {
            this.groupEntity = groupEntity;
            groupDbId = groupEntity == null ? null : groupEntity.getGroupDbId();
            groupEntity__resolvedKey = groupDbId;
        }
    }

    /**
     * Cached target of the to-one relation, valid only while groupEntity__resolvedKey equals
     * groupDbId.
     */
    private GroupEntity groupEntity;

    /** Used for active entity operations. */
    private transient CardEntityDao myDao;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Key that groupEntity was last resolved for. */
    private transient Long groupEntity__resolvedKey;

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // delete, refresh and update share this guard: without an attached DAO they throw
        // DaoException before any database access.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // greenDAO refresh overwrites this object's fields with the values stored in the row that
        // has this cardDbId.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // greenDAO update writes all current field values back to the row keyed by cardDbId.
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: the session and myDao both become null, so the
        // relation getter and the active operations throw DaoException again.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCardEntityDao() : null;
    }
}
