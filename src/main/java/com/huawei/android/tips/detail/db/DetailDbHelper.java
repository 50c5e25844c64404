/*
 * Opens the detail module's greenDAO database, named hwtips_detail unless another name is given.
 * On a schema upgrade it logs both versions and, when the version really increases, hands the
 * intent, comment-state and comment-tag tables to DbMigrationHelper so their data is carried into
 * the new schema.
 */
package com.huawei.android.tips.detail.db;

import ability.install.AppUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Keep;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.db.DbMigrationHelper;
import com.huawei.android.tips.detail.db.gen.CommentStateEntityDao;
import com.huawei.android.tips.detail.db.gen.CommentTagEntityDao;
import com.huawei.android.tips.detail.db.gen.DaoMaster;
import com.huawei.android.tips.detail.db.gen.IntentEntityDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

@Keep
public class DetailDbHelper extends DaoMaster.OpenHelper {
    private static final String DB_NAME = "hwtips_detail";

    public DetailDbHelper(Context context) {
        this(context, DB_NAME);
    }

    public DetailDbHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        Logger.infoFormat("Detail db onUpgrade oldVersion={}  newVersion={}", oldVersion, newVersion);
        // Migration runs only when oldVersion is lower than newVersion; an equal or lower
        // newVersion is only logged.
        if (oldVersion < newVersion) {
            List<Class<? extends AbstractDao<?, ?>>> daoClassList = AppUtils.newArrayList();
            daoClassList.add(IntentEntityDao.class);
            daoClassList.add(CommentStateEntityDao.class);
            daoClassList.add(CommentTagEntityDao.class);
            // Only the DAO tables listed above are passed to the migration together with
            // DaoMaster. A new table must be added to this list to take part in it.
            DbMigrationHelper.migrateTables(db, daoClassList, DaoMaster.class);
        }
    }
}
