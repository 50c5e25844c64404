/*
 * Hands out one shared instance per DAO implementation class, created lazily by reflection and
 * kept in a map keyed by that class. The holder class makes the manager itself a lazily built
 * singleton. Each public getter maps an interface to its implementation through getOrCreate.
 */
package com.huawei.android.tips.common.data.dao;

import ability.install.AppUtils;

import androidx.annotation.NonNull;

import com.huawei.android.tips.common.data.dao.impl.BannersDaoImpl;
import com.huawei.android.tips.common.data.dao.impl.GroupCardDaoImpl;
import com.huawei.android.tips.common.data.dao.impl.SubjectDaoImpl;

import java.util.Map;

/**
 * 管理各 Dao 实例的单例类.
 *
 */
public class DaoManager {
    /**
     * Keyed by implementation class and only touched inside the synchronized getOrCreate.
     */
    private final Map<Class, BaseDao> daoCache = AppUtils.newHashMap();

    /**
     * 单例的内部类.
     */
    private static final class InstanceHolder {
        private static final DaoManager INSTANCE = new DaoManager();
    }

    private DaoManager() {
    }

    /**
     * 获得 Dao 管理类的单例对象.
     *
     * @return DaoManager
     */
    public static DaoManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 获取banner Dao 对象.
     *
     * @return BannersDao
     */
    public BannersDao getBannersDao() {
        return getOrCreate(BannersDaoImpl.class);
    }

    /**
     * 获取group card Dao 对象.
     *
     * @return GroupCardDao
     */
    public GroupCardDao getGroupCardDao() {
        return getOrCreate(GroupCardDaoImpl.class);
    }

    /**
     * 获取Subject Dao.
     *
     * @return SubjectDao.
     */
    public SubjectDao getSubjectDao() {
        return getOrCreate(SubjectDaoImpl.class);
    }

    /**
     * 获取或创建 Dao 实例.
     *
     * @param daoClass Class.
     * @param <T> 范型.
     * @return T
     */
    @NonNull
    private synchronized <T extends BaseDao> T getOrCreate(@NonNull Class<? extends T> daoClass) {
        // Example: the first getBannersDao call misses, builds a BannersDaoImpl and stores it;
        // later calls find it and return that same object.
        BaseDao dao = daoCache.get(daoClass);
        // A cached entry whose class differs from its key is replaced rather than returned.
        if (dao == null || dao.getClass() != daoClass) {
            try {
                @SuppressWarnings("unchecked")
                T t = (T) daoClass.newInstance();
                daoCache.put(daoClass, t);
                return t;
            } catch (InstantiationException | IllegalAccessException e) {
                // Reflection needs a public no-argument constructor; failing that, the checked
                // exception becomes an unchecked one.
                throw new IllegalStateException(daoClass.getName() + "必须存在共有的空构造函数!");
            }
        }
        @SuppressWarnings("unchecked")
        T t = (T) dao;
        return t;
    }
}
