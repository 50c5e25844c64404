/*
 * Gives every detail-module DAO a default way to reach its greenDAO session. It asks
 * MultiDbManager for the DETAIL database session, built from the application context, DaoMaster
 * and DetailDbHelper.
 */
package com.huawei.android.tips.detail.db.dao;

import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.data.dao.BaseDao;
import com.huawei.android.tips.common.db.MultiDbManager;
import com.huawei.android.tips.detail.db.DetailDbHelper;
import com.huawei.android.tips.detail.db.gen.DaoMaster;

import java.util.Optional;

import org.greenrobot.greendao.AbstractDaoSession;

interface BaseDetailDao extends BaseDao {
    /**
     * The result is an Optional. CommentDaoImpl checks it before each query and returns 0, an
     * empty result or nothing when it is empty.
     */
    default Optional<AbstractDaoSession> getDaoSession() {
        return MultiDbManager.getSession(ActivityManagerHelper.getApplication(), DaoMaster.class, DetailDbHelper.class, MultiDbManager.DbType.DETAIL);
    }
}
