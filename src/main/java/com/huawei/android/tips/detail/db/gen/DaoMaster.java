/*
 * Ties the four entity DAOs to one schema version and opens sessions over a database. The
 * constructor registers each DAO class so the inherited daoConfigMap holds a config for it, which
 * DaoSession later clones. createAllTables and dropAllTables call each DAO's static table method
 * in the same order. OpenHelper creates all tables on first open, and DevOpenHelper upgrades by
 * dropping and recreating them, so stored rows are lost on a version change.
 */
package com.huawei.android.tips.detail.db.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and the superclass; raising it on a device that holds an
     * older database triggers onUpgrade.
     */
    public static final int SCHEMA_VERSION = 6;

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each DAO class must be registered here, or DaoSession's constructor finds no config for it
     * in daoConfigMap.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CommentStateEntityDao.class);
        registerDaoClass(CommentTagEntityDao.class);
        registerDaoClass(IntentEntityDao.class);
        registerDaoClass(ReferenceEntityDao.class);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Runs when the database is first created; false omits IF NOT EXISTS, since a fresh
         * database holds none of these tables.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all tables on upgrade.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Dropping comes before onCreate, so the plain CREATE TABLE statements meet no existing
         * tables. Every row in all four tables is discarded, whatever the old version was.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO",
                    "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * The default session uses a Session identity scope, so loading the same key twice within one
     * session returns the same object.
     */
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        CommentStateEntityDao.createTable(db, ifNotExists);
        CommentTagEntityDao.createTable(db, ifNotExists);
        IntentEntityDao.createTable(db, ifNotExists);
        ReferenceEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        CommentStateEntityDao.dropTable(db, ifExists);
        CommentTagEntityDao.dropTable(db, ifExists);
        IntentEntityDao.dropTable(db, ifExists);
        ReferenceEntityDao.dropTable(db, ifExists);
    }

    /**
     * Opens or creates the database through DevOpenHelper, which wipes an older schema version,
     * and then returns a fresh session.
     */
    public static DaoSession newDevSession(Context context, String dbName) {
        Database db = new DevOpenHelper(context, dbName).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
}
