/*
 * Moves greenDAO tables to a new schema while keeping their rows. migrateTables copies each
 * existing table into a temporary table and calls the DAO master's static dropAllTables and
 * createAllTables by reflection. Then, for each saved copy, it maps columns from ColumnInfo lists,
 * runs REPLACE INTO and drops the copy. tableExists guards both loops, and each step logs and
 * swallows its own failures, so one failing table does not stop the rest.
 */
package com.huawei.android.tips.common.db;

import ability.install.AppUtils;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.android.tips.base.log.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import com.huawei.android.tips.common.report.bd.BdEventHelper;

/**
 * 数据库表升级工具类
 *
 */
public final class DbMigrationHelper {

    /**
     * tableType: master 表名: sqlite_master
     */
    private static final String MASTER_TABLE = "sqlite_master";

    /**
     * tableType: temporary master 表名: sqlite_temp_master
     */
    private static final String TEMP_MASTER_TABLE = "sqlite_temp_master";

    /**
     * 数据库临时表名 = tableName + _tmp
     */
    private static final String TEMP_TABLE_SUFFIX = "_tmp";

    /**
     * 查询指定类型的master表中是否存在该表
     */
    private static boolean tableExists(@NonNull Database database, String tableType, String tableName) {
        // Returns true only when the given master table lists a row of type table with that name.
        // Blank names, a null cursor or any query failure give false, and the cursor is closed on
        // every path.
        Consumer<Cursor> close = Cursor::close;
        Cursor cursor = null;
        try {
            if (!TextUtils.isEmpty(tableName) && !TextUtils.isEmpty(tableType)) {
                // The master table name is formatted into the SQL because identifiers cannot be
                // bound; the type and the table name are passed as bound arguments.
                String sql = String.format(Locale.ENGLISH, "SELECT COUNT(*) FROM %s WHERE type = ? AND name = ?", tableType);
                cursor = database.rawQuery(sql, new String[]{"table", tableName});
                if (cursor != null && cursor.moveToFirst()) {
                    int count = cursor.getInt(0);
                    return count > 0;
                }
            }
        } catch (SQLException e) {
            Logger.errorWithCause("isTempTableExists query failed SQLException", e);
        } catch (Exception e) {
            Logger.errorWithCause("isTempTableExists query failed Exception", e);
        } finally {
            Optional.ofNullable(cursor).ifPresent(close);
        }
        return false;
    }

    /**
     * 主要升级流程:
     * 1、新建temp表
     * 2、复制旧表的数据到temp表
     * 3、drop所有old表、新建新表
     * 4、从temp表中把不重复的数据插入新表
     * 5、drop掉temp表
     *
     * @param oldDb         db
     * @param daoClasses    daoClasses
     * @param daoMasterClass daoMasterClass
     */
    public static void migrateTables(SQLiteDatabase oldDb, List<Class<? extends AbstractDao<?, ?>>> daoClasses,
        Class<? extends AbstractDaoMaster> daoMasterClass) {
        // A null database or an empty DAO list makes the call a no-op. The order of the steps
        // below matters: the temporary copies must exist before dropAllTables removes the
        // originals.
        if (oldDb == null || AppUtils.isCollectionEmpty(daoClasses)) {
            return;
        }
        Logger.info(BdEventHelper.builderOf("old db version:{}").append(oldDb.getVersion()).toString());
        Database database = new StandardDatabase(oldDb);
        // boolean.class matches the primitive parameter of the generated methods; getMethod would
        // not find them with Boolean.class.
        final Class<Boolean> booleanClass = boolean.class;
        // 1.创建临时表存放旧表迁移数据
        Logger.info("createTempTables begin");
        for (Class<? extends AbstractDao<?, ?>> dao : daoClasses) {
            if (dao == null) {
                continue;
            }
            DaoConfig config = new DaoConfig(database, dao);
            final String tableName = config.tablename;
            // 不存在表则不需要创建临时表
            if (!tableExists(database, MASTER_TABLE, tableName)) {
                Logger.info("new table,do not need to create temp table.");
                continue;
            }
            try {
                // For table T the copy is T_tmp. Any earlier copy is dropped first, then CREATE
                // TEMPORARY TABLE AS SELECT copies every row and column into a table that exists
                // only on this connection.
                final String tmpTableName = config.tablename.concat(TEMP_TABLE_SUFFIX);
                // 每次创建temp表之前，delete旧的表
                database.execSQL(String.format(Locale.ENGLISH, "DROP TABLE IF EXISTS %s;", tmpTableName));
                // 拷贝table表到temp表以保存原数据
                database.execSQL(String.format(Locale.ENGLISH, "CREATE TEMPORARY TABLE %s AS SELECT * FROM %s;",
                    tmpTableName, tableName));
            } catch (SQLException e) {
                Logger.errorWithCause("createTempTables failed SQLException", e);
            } catch (Exception e) {
                Logger.errorWithCause("createTempTables failed Exception", e);
            }
        }
        Logger.info("createTempTable end");
        // 2.drop掉所有table表、创建新表
        try {
            // Invoked as a static method with a null receiver; the true flag lets missing tables
            // be skipped instead of raising an error.
            Method dropAllTables = daoMasterClass.getMethod("dropAllTables", Database.class, booleanClass);
            dropAllTables.invoke(null, database, true);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Logger.errorWithCause("migrate data failed when dropAllTables", e);
        } catch (Exception e) {
            Logger.errorWithCause("migrate data failed when dropAllTables", e);
        }

        try {
            // Invoked with false, so creation expects the drop above to have removed every table.
            Method dropAllTables = daoMasterClass.getMethod("createAllTables", Database.class, booleanClass);
            dropAllTables.invoke(null, database, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Logger.errorWithCause("migrate data failed when createAllTables", e);
        } catch (Exception e) {
            Logger.errorWithCause("migrate data failed when createAllTables", e);
        }

        // 3.将temp表中旧数据移动到新版本table表中
        Logger.info("moveOldData begin");
        for (Class<? extends AbstractDao<?, ?>> dao : daoClasses) {
            if (dao == null) {
                continue;
            }
            DaoConfig config = new DaoConfig(database, dao);
            String tableName = config.tablename;
            // The copy is looked for in sqlite_temp_master, because CREATE TEMPORARY TABLE
            // registers it there and not in sqlite_master.
            String tmpTableName = tableName.concat(TEMP_TABLE_SUFFIX);

            // 不存在表则不需要将db存在于temp表的数据移动到表中
            if (!tableExists(database, TEMP_MASTER_TABLE, tmpTableName)) {
                continue;
            }
            // oldDbInfo lists the columns of the newly created table and tmpDbTable lists those of
            // the saved copy; ColumnInfo equality compares names only, so contains matches a
            // column by its name.
            List<ColumnInfo> oldDbInfo = ColumnInfo.getColumnInfos(database, tableName);
            List<ColumnInfo> tmpDbTable = ColumnInfo.getColumnInfos(database, tmpTableName);
            int count = oldDbInfo.size();
            List<String> columns = new ArrayList<>(count);
            List<String> quotedColumns = new ArrayList<>(count);
            try {
                // Columns present in both tables are collected first, in the copy's column order;
                // buildColumnMappings then appends the new table's missing columns, each with a
                // literal select expression.
                tmpDbTable.stream()
                    .filter(columnInfo -> oldDbInfo.contains(columnInfo))
                    .forEach(new ColumnNameCollector(columns, quotedColumns));
                buildColumnMappings(oldDbInfo, tmpDbTable, columns, quotedColumns);
                // Example: new table id, title, icon and copy id, title, where icon qualifies and
                // has no default, gives REPLACE INTO T (`id`,`title`,`icon`) SELECT
                // `id`,`title`,'' AS `icon` FROM T_tmp. Columns that exist only in the copy are
                // left behind.
                if (quotedColumns.size() != 0) {
                    // 将temp表中不重复的数据代码到里table中
                    final String fmt = "REPLACE INTO %s (%s) SELECT %s FROM %s;";
                    final String statement = String.format(Locale.ENGLISH, fmt, tableName,
                        TextUtils.join(",", quotedColumns), TextUtils.join(",", columns), tmpTableName);
                    database.execSQL(statement);
                    Logger.info("move data to table");
                }
                // 删除临时表数据
                database.execSQL(String.format(Locale.ENGLISH, "DROP TABLE IF EXISTS %s;", tmpTableName));
                Logger.info("drop temp table");
            } catch (SQLException e) {
                Logger.errorWithCause("move data from temp table failed SQLException", e);
            } catch (Exception e) {
                Logger.errorWithCause("move data from temp table failed Exception", e);
            }
        }
        Logger.info("moveOldData end");
    }

    /**
     * For each column of the new table whose notNull flag is false and that the copy lacks, adds
     * its backticked name to quotedColumns and a matching expression to columns: its default text
     * in single quotes, or an empty literal, aliased to the column. Both lists grow together, so
     * they stay the same length.
     */
    private static void buildColumnMappings(List<ColumnInfo> oldDbInfo, List<ColumnInfo> tmpDbTable, List<String> columns, List<String> quotedColumns) {
        for (ColumnInfo anOldDbInfo : oldDbInfo) {
            if (!anOldDbInfo.notNull && !tmpDbTable.contains(anOldDbInfo)) {
                String newColumn = "`" + anOldDbInfo.name + "`";
                quotedColumns.add(newColumn);
                if (anOldDbInfo.defaultValue != null) {
                    columns.add(BdEventHelper.builderOf("'").append(anOldDbInfo.defaultValue).append("' AS ").append(newColumn).toString());
                } else {
                    columns.add("'' AS " + newColumn);
                }
            }
        }
    }

    static class ColumnInfo {
        String name;

        boolean notNull;

        String defaultValue;

        private ColumnInfo() {
        }

        /**
         * Reads the table's columns in declaration order, taking name and default from result
         * columns 1 and 4 and the flag from column 3. A null cursor gives an empty list.
         */
        static List<ColumnInfo> getColumnInfos(Database db, String tableName) {
            final String fmt = "PRAGMA table_info(%s)";
            final String statement = String.format(Locale.ENGLISH, fmt, tableName);
            List<ColumnInfo> infos;
            Cursor cursor = db.rawQuery(statement, null);
            if (cursor == null) {
                infos = new ArrayList<>();
            } else {
                infos = new ArrayList<>();
                while (cursor.moveToNext()) {
                    ColumnInfo info = new ColumnInfo();
                    info.name = cursor.getString(1);
                    info.notNull = cursor.getInt(3) == 0;
                    info.defaultValue = cursor.getString(4);
                    infos.add(info);
                }
                cursor.close();
            }
            return infos;
        }

        /**
         * Two ColumnInfo objects are equal when their names match, whatever their flag or default;
         * the contains checks during migration rely on this.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof ColumnInfo) {
                return Objects.equals(name, ((ColumnInfo) obj).name);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, notNull, defaultValue);
        }
    }
}
