/*
 * greenDAO mapping between IntentEntity and its five-column table. createTable fixes the column
 * order. Properties gives each field an ordinal that matches that order. bindValues writes each
 * field to parameter ordinal + 1, and the readEntity methods read it back from cursor column
 * offset + ordinal. After an insert, updateKeyAfterInsert writes the generated row id back into
 * the entity, so a later update or delete can find the row. A column that is added or moved must
 * change in all of these places together.
 */
package com.huawei.android.tips.detail.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.huawei.android.tips.detail.db.entity.IntentEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps IntentEntity rows to the INTENT_ENTITY table, keyed by the Long id stored in "_id".
 */
public class IntentEntityDao extends AbstractDao<IntentEntity, Long> {
    /**
     * Same name as the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "INTENT_ENTITY";

    /**
     * The ordinal of each Property equals the column's position in createTable. Only Id is marked
     * as the primary key, and it maps to the "_id" column.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Emui = new Property(1, String.class, "emui", false, "EMUI");
        public static final Property PackageName = new Property(2, String.class, "packageName", false, "PACKAGE_NAME");
        public static final Property IntentNum = new Property(3, String.class, "intentNum", false, "INTENT_NUM");
        public static final Property ForwardIntent = new Property(4, String.class, "forwardIntent", false, "FORWARD_INTENT");
    }

    public IntentEntityDao(DaoConfig config) {
        super(config);
    }

    public IntentEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, IF NOT EXISTS is added, so calling this on a database that already
     * has the table is not an error. The column order here sets the positions used by bindValues
     * and readEntity.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"INTENT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"EMUI\" TEXT," + // 1: emui
                "\"PACKAGE_NAME\" TEXT," + // 2: packageName
                "\"INTENT_NUM\" TEXT," + // 3: intentNum
                "\"FORWARD_INTENT\" TEXT);"); // 4: forwardIntent
    }

    /**
     * With ifExists true, dropping a table that is absent is not an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTENT_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IntentEntity entity) {
        // Bindings are cleared first because a reused statement would otherwise keep the previous
        // entity's values in slots that are skipped here for null fields. An unbound slot is bound
        // as SQL NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1, so the field with ordinal n goes to index n + 1. When the
            // id is null, _id stays unbound, and SQLite assigns the rowid on insert because the
            // column is INTEGER PRIMARY KEY.
            stmt.bindLong(1, id);
        }
        String emui = entity.getEmui();
        if (emui != null) {
            stmt.bindString(2, emui);
        }
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(3, packageName);
        }
        String intentNum = entity.getIntentNum();
        if (intentNum != null) {
            stmt.bindString(4, intentNum);
        }
        String forwardIntent = entity.getForwardIntent();
        if (forwardIntent != null) {
            stmt.bindString(5, forwardIntent);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement. The
     * two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, IntentEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String emui = entity.getEmui();
        if (emui != null) {
            stmt.bindString(2, emui);
        }
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(3, packageName);
        }
        String intentNum = entity.getIntentNum();
        if (intentNum != null) {
            stmt.bindString(4, intentNum);
        }
        String forwardIntent = entity.getForwardIntent();
        if (forwardIntent != null) {
            stmt.bindString(5, forwardIntent);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns in the row. With offset 3, for example,
        // the id comes from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public IntentEntity readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL column gives null rather than the
        // cursor's default value. The argument order must match the constructor's parameter order.
        return new IntentEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // emui
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // packageName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // intentNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // forwardIntent
        );
    }

    @Override
    public void readEntity(Cursor cursor, IntentEntity entity, int offset) {
        // Fills an existing entity in place, using the same column offsets as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEmui(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPackageName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIntentNum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setForwardIntent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(IntentEntity entity, long rowId) {
        // The rowId returned by the insert becomes the entity's id, so an entity inserted with a
        // null id now carries its generated key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IntentEntity entity) {
        // A null entity gives a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(IntentEntity entity) {
        // True only when the id has been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class refresh existing entities through the in-place readEntity.
        return true;
    }
}
