/*
 * Hands out one greenDAO session per database type, creating it on first request and caching it in
 * a static map. LOCK guards the map, so concurrent first calls build only one session. Creation
 * works by reflection: the open helper class is built with the context, its writable database goes
 * to the DAO master's constructor, and the master opens the session.
 */
package com.huawei.android.tips.common.db;

import ability.install.AppUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.android.tips.base.log.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.Optional;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * 管理多数据库session的初始化获取
 *
 */
public class MultiDbManager {

    private static final Object LOCK = new Object();

    /**
     * Keyed by DbType and filled only on success, so a failed creation is retried on the next
     * call.
     */
    private static Map<DbType, AbstractDaoSession> sessions = AppUtils.newHashMap();

    /**
     * 数据库类型
     *
     */
    public enum DbType {
        /**
         * common
         */
        COMMON,

        /**
         * me
         */
        ME,

        /**
         * detail
         */
        DETAIL,

        /**
         * hicar
         */
        HICAR
    }

    /**
     * 获取单例session
     *
     * @param context context
     * @param daoMasterClass daoMasterClass
     * @param openHelperClass openHelperClass
     * @param type type
     * @return Optional
     */
    public static Optional<AbstractDaoSession> getSession(Context context, Class<? extends AbstractDaoMaster> daoMasterClass, Class<? extends DatabaseOpenHelper> openHelperClass, DbType type) {
        // A null type returns empty before locking. Once a type is cached, later calls return that
        // session and ignore their context and class arguments.
        if (type == null) {
            return Optional.empty();
        }
        synchronized (LOCK) {
            if (sessions.containsKey(type)) {
                return Optional.ofNullable(sessions.get(type));
            }
            if (context == null) {
                Logger.error("MultiDb init failed because of null context");
                return Optional.empty();
            }
            try {
                // Needs a public constructor taking SQLiteDatabase on the master class and one
                // taking Context on the helper class. A missing constructor, or any failure while
                // building, is logged and returns empty.
                Constructor masterConstructor = daoMasterClass.getConstructor(SQLiteDatabase.class);
                Constructor sessionConstructor = openHelperClass.getConstructor(Context.class);

                Object sessionArgs = sessionConstructor.newInstance(context);
                Object db = ((DatabaseOpenHelper) sessionArgs).getWritableDatabase();

                AbstractDaoMaster master = (AbstractDaoMaster) masterConstructor.newInstance(db);
                AbstractDaoSession session = master.newSession();
                sessions.put(type, session);
                return Optional.ofNullable(session);
            } catch (NoSuchMethodException | InstantiationException | InvocationTargetException | IllegalAccessException e) {
                Logger.errorWithCause("MultiDb init failed", e);
                return Optional.empty();
            } catch (Exception e) {
                Logger.errorWithCause("MultiDb init failed", e);
                return Optional.empty();
            }
        }
    }
}
