/*
 * Hands out one cached DAO instance per implementation class for the detail module through a
 * lazily created singleton. getCommentDao and getIntentDao both go through the synchronized
 * getDao, which creates an implementation by reflection the first time it is requested.
 */
package com.huawei.android.tips.detail.db.dao;

import ability.install.AppUtils;

import androidx.annotation.NonNull;

import com.huawei.android.tips.common.data.dao.BaseDao;

import java.util.Map;

/**
 * detail模块DAO工厂
 *
 */
public class DetailDaoFactory {
    private final Map<Class, BaseDao> CACHE = AppUtils.newHashMap();

    @NonNull
    private synchronized <T extends BaseDao> T getDao(@NonNull Class<? extends T> clazz) {
        T dao = (T) CACHE.get(clazz);
        // The exact-class check guards the unchecked cast. A cached entry is reused only when its
        // runtime class equals the requested class; otherwise a new instance replaces it.
        if (dao != null && dao.getClass() == clazz) {
            return dao;
        }
        try {
            T newDao = clazz.newInstance();
            CACHE.put(clazz, newDao);
            return newDao;
        } catch (InstantiationException | IllegalAccessException e) {
            // newInstance needs an accessible no-argument constructor; without one, the failure is
            // rethrown as IllegalStateException naming the class.
            throw new IllegalStateException(clazz.getName() + "必须存在共有的空构造函数!");
        }
    }

    public static DetailDaoFactory getInstance() {
        return DaoFactorySingleton.INNER_INSTANCE;
    }

    /**
     * 获取评论Dao
     *
     * @return CommentDao
     */
    public CommentDao getCommentDao() {
        return getDao(CommentDaoImpl.class);
    }

    /**
     * 获取关联内容Dao
     *
     * @return IntentDao
     */
    public IntentDao getIntentDao() {
        return getDao(IntentDaoImpl.class);
    }

    private DetailDaoFactory() {}

    /**
     * Holder idiom: INNER_INSTANCE is created when getInstance first touches this class, and class
     * initialization guarantees it is created only once.
     */
    private static final class DaoFactorySingleton {
        private static final DetailDaoFactory INNER_INSTANCE = new DetailDaoFactory();
    }
}
