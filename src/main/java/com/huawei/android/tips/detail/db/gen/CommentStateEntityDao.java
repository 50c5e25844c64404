/*
 * Maps CommentStateEntity objects to rows of the COMMENT_STATE_ENTITY table for greenDAO, keyed by
 * a nullable Long id in the "_id" column. Properties, createTable and the cursor readers share one
 * column order: id, funNum, isPraise, isUnLike, lang, emui, docVersion, productRegion. bindValues
 * uses that same order shifted by one, because statement parameters start at 1. Writes go through
 * bindValues and reads go through readKey and readEntity. After an insert, updateKeyAfterInsert
 * copies the new row id back into the entity, so hasKey and getKey then see it.
 */
package com.huawei.android.tips.detail.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.huawei.android.tips.detail.db.entity.CommentStateEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CommentStateEntityDao extends AbstractDao<CommentStateEntity, Long> {
    /**
     * Table name used by queries; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "COMMENT_STATE_ENTITY";

    /**
     * Column descriptors used to build queries. Each ordinal is the cursor column index relative
     * to the offset passed to the read methods, so reordering them without changing createTable
     * and the readers would read the wrong columns.
     */
    public static class Properties {
        /**
         * The only primary-key property; its "_id" column is INTEGER PRIMARY KEY, so SQLite
         * assigns a row id when none is bound.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property FunNum = new Property(1, String.class, "funNum", false, "FUN_NUM");
        /**
         * Stored as INTEGER 0 or 1, since SQLite has no boolean column type.
         */
        public static final Property IsPraise = new Property(2, boolean.class, "isPraise", false, "IS_PRAISE");
        public static final Property IsUnLike = new Property(3, boolean.class, "isUnLike", false, "IS_UN_LIKE");
        public static final Property Lang = new Property(4, String.class, "lang", false, "LANG");
        public static final Property Emui = new Property(5, String.class, "emui", false, "EMUI");
        public static final Property DocVersion = new Property(6, String.class, "docVersion", false, "DOC_VERSION");
        public static final Property ProductRegion = new Property(7, String.class, "productRegion", false,
                "PRODUCT_REGION");
    }


    public CommentStateEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Constructor used by DaoSession, which passes its own cloned, identity-scoped config.
     */
    public CommentStateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Builds and runs the CREATE TABLE statement. With ifNotExists true it adds IF NOT EXISTS, so
     * calling it on an existing table does nothing instead of failing.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The two flag columns are NOT NULL while the text columns allow NULL. This matches
        // bindValues, which always binds the flags and leaves a null string parameter unbound.
        String sb = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"COMMENT_STATE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FUN_NUM\" TEXT," + // 1: funNum
                "\"IS_PRAISE\" INTEGER NOT NULL ," + // 2: isPraise
                "\"IS_UN_LIKE\" INTEGER NOT NULL ," + // 3: isUnLike
                "\"LANG\" TEXT," + // 4: lang
                "\"EMUI\" TEXT," + // 5: emui
                "\"DOC_VERSION\" TEXT," + // 6: docVersion
                "\"PRODUCT_REGION\" TEXT);" + ""; // 7: productRegion
        db.execSQL(sb);
    }

    /**
     * With ifExists false, a missing table makes execSQL throw.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT_STATE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity into an insert or update statement through greenDAO's Database wrapper; the
     * SQLiteStatement overload below must keep the same parameter indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentStateEntity entity) {
        // Statements are reused, so clearing first matters: a parameter skipped for a null field
        // becomes NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound (NULL), so SQLite picks the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String funNum = entity.getFunNum();
        if (funNum != null) {
            stmt.bindString(2, funNum);
        }
        // true binds 1 and false binds 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(3, entity.getIsPraise() ? 1L : 0L);
        stmt.bindLong(4, entity.getIsUnLike() ? 1L : 0L);

        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(5, lang);
        }

        String emui = entity.getEmui();
        if (emui != null) {
            stmt.bindString(6, emui);
        }

        String docVersion = entity.getDocVersion();
        if (docVersion != null) {
            stmt.bindString(7, docVersion);
        }

        String productRegion = entity.getProductRegion();
        if (productRegion != null) {
            stmt.bindString(8, productRegion);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement: index 1
     * is id, 2 is funNum, 3 and 4 are the flags, and 5 to 8 are the remaining text columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentStateEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String funNum = entity.getFunNum();
        if (funNum != null) {
            stmt.bindString(2, funNum);
        }
        stmt.bindLong(3, entity.getIsPraise() ? 1L : 0L);
        stmt.bindLong(4, entity.getIsUnLike() ? 1L : 0L);

        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(5, lang);
        }

        String emui = entity.getEmui();
        if (emui != null) {
            stmt.bindString(6, emui);
        }

        String docVersion = entity.getDocVersion();
        if (docVersion != null) {
            stmt.bindString(7, docVersion);
        }

        String productRegion = entity.getProductRegion();
        if (productRegion != null) {
            stmt.bindString(8, productRegion);
        }
    }

    /**
     * Reads the key from the column at offset; checking isNull first keeps a NULL key as null
     * instead of a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from one row. The offset is added to every column ordinal, so the same
     * reader works when these columns do not start at cursor index 0, and each nullable column is
     * checked with isNull so NULL stays null.
     */
    @Override
    public CommentStateEntity readEntity(Cursor cursor, int offset) {
        // The flags are read as short without a null check, because their columns are NOT NULL; a
        // stored 1 becomes true and 0 becomes false.
        return new CommentStateEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getShort(offset + 2) != 0,
                cursor.getShort(offset + 3) != 0,
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /**
     * Refills an existing entity in place, using the same column order and null handling as the
     * constructor-based reader. An entity object already held elsewhere therefore sees the
     * refreshed values.
     */
    @Override
    public void readEntity(Cursor cursor, CommentStateEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFunNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsPraise(cursor.getShort(offset + 2) != 0);
        entity.setIsUnLike(cursor.getShort(offset + 3) != 0);
        entity.setLang(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmui(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDocVersion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProductRegion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /**
     * Called after an insert with the row id SQLite assigned; writing it into the entity lets
     * later update or delete calls find the row. For example, inserting an entity with a null id
     * into an empty table gives rowId 1, so getId() then returns 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(CommentStateEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity rather than dereferencing it.
     */
    @Override
    public Long getKey(CommentStateEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Precondition: entity is not null. Returns true once an id is set, either by the caller or by
     * updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(CommentStateEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets greenDAO update existing rows of this table by key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
