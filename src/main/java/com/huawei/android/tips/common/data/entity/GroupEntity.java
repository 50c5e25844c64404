/*
 * Holds one cached group of cards and gives lazy access to its cards. With a session attached
 * through __setDaoSession, getCardList queries CardEntityDao with this group's groupDbId and
 * caches the list until resetCardList clears it. delete, refresh and update forward to the
 * attached GroupEntityDao. Without a session those calls throw DaoException, and isValidate checks
 * only that groupNum is not empty.
 */
package com.huawei.android.tips.common.data.entity;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.cache.gd.dao.CardEntityDao;
import com.huawei.android.tips.common.cache.gd.dao.DaoSession;
import com.huawei.android.tips.common.cache.gd.dao.GroupEntityDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class GroupEntity {
    /**
     * Database key; CardEntity.setGroupEntity copies this value into the card's groupDbId to point
     * at the group.
     */
    private Long groupDbId;

    private String groupNum;

    private String productRegion;

    private String docVersion;

    private String emui;

    private String lang;

    private int total;

    private String title;

    private String subTitle;

    private int weight;

    private String icon;

    private int newCardNum;

    public GroupEntity() {
    }

    /**
     * Sets all twelve fields exactly as given, including the database key.
     */
    public GroupEntity(Long groupDbId, String groupNum, String productRegion, String docVersion,
                       String emui, String lang, int total, String title, String subTitle,
                       int weight, String icon, int newCardNum) {
        this.groupDbId = groupDbId;
        this.groupNum = groupNum;
        this.productRegion = productRegion;
        this.docVersion = docVersion;
        this.emui = emui;
        this.lang = lang;
        this.total = total;
        this.title = title;
        this.subTitle = subTitle;
        this.weight = weight;
        this.icon = icon;
        this.newCardNum = newCardNum;
    }

    public Long getGroupDbId() {
        return groupDbId;
    }

    /**
     * Changing the key leaves an already loaded cardList cached; call resetCardList so the next
     * getCardList queries with the new key.
     */
    public void setGroupDbId(Long groupDbId) {
        this.groupDbId = groupDbId;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getNewCardNum() {
        return newCardNum;
    }

    public void setNewCardNum(int newCardNum) {
        this.newCardNum = newCardNum;
    }

    private transient GroupEntityDao myDao;

    private transient DaoSession daoSession;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<CardEntity> getCardList() {
        // The query runs outside the lock, so two threads may both query; the inner null check
        // keeps the first list assigned and drops any later result.
        if (cardList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CardEntityDao targetDao = daoSession.getCardEntityDao();
            List<CardEntity> cardListNew = targetDao._queryGroupEntity_CardList(groupDbId);
            synchronized (this) {
                if (cardList == null) {
                    cardList = cardListNew;
                }
            }
        }
        return cardList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCardList() {
        // Synchronized on the same object as the assignment in getCardList, so a reset cannot fall
        // between that inner check and its set.
        cardList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Like the other two forwarders, this throws DaoException before any database access when
        // no DAO is attached.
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
        myDao.update(this);
    }

    /**
     * 校验实体是否有效
     */
    public boolean isValidate() {
        // Only groupNum decides the result: a group with a non-empty groupNum and every other
        // field null still returns true.
        if (ViewUtils.isEmptyCharSequence(groupNum)) {
            return false;
        }

        return true;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the group: myDao and the session become null, and getCardList,
        // delete, refresh and update throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getGroupEntityDao() : null;
    }

    /**
     * Cached result of getCardList; null means it has not been loaded yet or was reset.
     */
    private List<CardEntity> cardList;
}
