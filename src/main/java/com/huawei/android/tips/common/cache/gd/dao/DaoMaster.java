/*
 * Sets up the database schema and creates sessions for version 5 of the schema. createAllTables
 * and dropAllTables run each table's DDL, and the constructor registers the same DAO classes so
 * that newSession can hand their configs to a DaoSession. OpenHelper creates all tables when the
 * database file is first made. DevOpenHelper handles any version change by dropping every table
 * and recreating it, which discards all stored rows. newDevSession opens a writable database
 * through DevOpenHelper and returns a session with the default session identity scope.
 */
package com.huawei.android.tips.common.cache.gd.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 5): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 5;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Runs with ifNotExists false on first creation, so a table that already exists makes this
        // fail rather than be skipped.
        BannerEntityDao.createTable(db, ifNotExists);
        CardEntityDao.createTable(db, ifNotExists);
        GroupEntityDao.createTable(db, ifNotExists);
        SubjectDomainEntityDao.createTable(db, ifNotExists);
        SubjectEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BannerEntityDao.dropTable(db, ifExists);
        CardEntityDao.dropTable(db, ifExists);
        GroupEntityDao.dropTable(db, ifExists);
        SubjectDomainEntityDao.dropTable(db, ifExists);
        SubjectEntityDao.dropTable(db, ifExists);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Opening the writable database runs onCreate or onUpgrade first whenever the stored
        // version differs from SCHEMA_VERSION.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each DAO class must be registered here for DaoSession to find its config; a class left
        // out makes the DaoSession constructor fail.
        super(db, SCHEMA_VERSION);
        registerDaoClass(BannerEntityDao.class);
        registerDaoClass(CardEntityDao.class);
        registerDaoClass(GroupEntityDao.class);
        registerDaoClass(SubjectDomainEntityDao.class);
        registerDaoClass(SubjectEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope keeps one cached instance per row key for the lifetime of the session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is used because onCreate runs only when the database file is new.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade and recreates them. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // All data is lost on any version change; onCreate then rebuilds the empty tables at
            // the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
