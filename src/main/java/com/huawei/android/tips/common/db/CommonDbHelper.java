/*
 * Opens the common greenDAO database under the default name unless another name is given. When the
 * version number rises, it carries the rows of five tables over into the recreated schema. The
 * parent's upgrade runs first; then DbMigrationHelper saves each table to a temporary copy, drops
 * and recreates all tables, and reinserts the saved data.
 */
package com.huawei.android.tips.common.db;

import ability.install.AppUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Keep;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.cache.gd.dao.BannerEntityDao;
import com.huawei.android.tips.common.cache.gd.dao.CardEntityDao;
import com.huawei.android.tips.common.cache.gd.dao.DaoMaster;
import com.huawei.android.tips.common.cache.gd.dao.GroupEntityDao;
import com.huawei.android.tips.common.cache.gd.dao.SubjectDomainEntityDao;
import com.huawei.android.tips.common.cache.gd.dao.SubjectEntityDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 自定义数据库升级
 *
 */
@Keep
public class CommonDbHelper extends DaoMaster.OpenHelper {

    /**
     * 默认表数据库名：hwtips_common
     */
    private static final String COMMON_DB_NAME = "hwtips_common";

    public CommonDbHelper(Context context) {
        this(context, COMMON_DB_NAME);
    }

    public CommonDbHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);

        Logger.infoFormat("Common db onUpgrade oldVersion={}  newVersion={}", oldVersion, newVersion);
        if (oldVersion >= newVersion) { // 只有当老版本比新版本小时才有可能有需要迁移的数据
            return;
        }
        // This list decides which tables are saved and restored, and in what order. A table left
        // out gets no temporary copy, so the migration has nothing to restore for it.
        List<Class<? extends AbstractDao<?, ?>>> daoClasses = AppUtils.newArrayList();
        daoClasses.add(BannerEntityDao.class);
        daoClasses.add(CardEntityDao.class);
        daoClasses.add(GroupEntityDao.class);
        daoClasses.add(SubjectEntityDao.class);
        daoClasses.add(SubjectDomainEntityDao.class);
        DbMigrationHelper.migrateTables(db, daoClasses, DaoMaster.class);
    }

}
