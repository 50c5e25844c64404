/*
 * Supplies the DAOs that extend it with a default session lookup that always targets the common
 * database, built from the application object, the generated DaoMaster and CommonDbHelper.
 */
package com.huawei.android.tips.common.data.dao;

import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.cache.gd.dao.DaoMaster;
import com.huawei.android.tips.common.db.CommonDbHelper;
import com.huawei.android.tips.common.db.MultiDbManager;

import java.util.Optional;

import org.greenrobot.greendao.AbstractDaoSession;

/**
 * 只绑定CommonDbHelper的Dao.
 *
 */
interface BaseCommonDao extends BaseDao {
    /**
     * 获取绑定 CommonDbHelper 的数据库会话.
     *
     * @return Optional&lt;AbstractDaoSession&gt;
     */
    default Optional<AbstractDaoSession> getDaoSession() {
        // Callers shown here treat an empty result as no database and return zero, return an empty
        // result or do nothing.
        return MultiDbManager.getSession(
                ActivityManagerHelper.getApplication(),
                DaoMaster.class,
                CommonDbHelper.class,
                MultiDbManager.DbType.COMMON);
    }
}
