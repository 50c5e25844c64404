/*
 * Maps CommentTagEntity objects to rows of the COMMENT_TAG_ENTITY table, keyed by a nullable Long
 * id in "_id". Unlike the comment state table, tagId, tagValue, funNum and updateTime are NOT NULL
 * columns, bound and read without null checks, while tagType and the four trailing text columns
 * stay optional. Properties, createTable and the readers share one column order, and bindValues
 * uses that order plus one for its parameter indexes. Inserts write the new row id back into the
 * entity through updateKeyAfterInsert, and hasKey and getKey then report it.
 */
package com.huawei.android.tips.detail.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.huawei.android.tips.detail.db.entity.CommentTagEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CommentTagEntityDao extends AbstractDao<CommentTagEntity, Long> {
    /**
     * Table name used by query builders; it must match the name in createTable and dropTable.
     */
    public static final String TABLENAME = "COMMENT_TAG_ENTITY";

    /**
     * The ordinal of each property, 0 to 9, is its column index relative to the read offset.
     * createTable, bindValues (ordinal plus one) and both readEntity methods depend on this order.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property TagId = new Property(1, String.class, "tagId", false, "TAG_ID");
        public static final Property TagValue = new Property(2, String.class, "tagValue", false, "TAG_VALUE");
        public static final Property TagType = new Property(3, String.class, "tagType", false, "TAG_TYPE");
        public static final Property FunNum = new Property(4, String.class, "funNum", false, "FUN_NUM");
        /**
         * updateTime is a primitive long stored in a NOT NULL INTEGER column, so it is never null
         * on the entity or in the table.
         */
        public static final Property UpdateTime = new Property(5, long.class, "updateTime", false, "UPDATE_TIME");
        public static final Property Lang = new Property(6, String.class, "lang", false, "LANG");
        public static final Property Emui = new Property(7, String.class, "emui", false, "EMUI");
        public static final Property DocVersion = new Property(8, String.class, "docVersion", false, "DOC_VERSION");
        public static final Property ProductRegion = new Property(9, String.class, "productRegion", false,
                "PRODUCT_REGION");
    }


    public CommentTagEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Constructor DaoSession calls with its cloned, identity-scoped config.
     */
    public CommentTagEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the table; passing true adds IF NOT EXISTS, so an existing table is left as it is.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // NOT NULL on TAG_ID, TAG_VALUE, FUN_NUM and UPDATE_TIME mirrors bindValues, which binds
        // those four unconditionally.
        String sb = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"COMMENT_TAG_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TAG_ID\" TEXT NOT NULL ," + // 1: tagId
                "\"TAG_VALUE\" TEXT NOT NULL ," + // 2: tagValue
                "\"TAG_TYPE\" TEXT," + // 3: tagType
                "\"FUN_NUM\" TEXT NOT NULL ," + // 4: funNum
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 5: updateTime
                "\"LANG\" TEXT," + // 6: lang
                "\"EMUI\" TEXT," + // 7: emui
                "\"DOC_VERSION\" TEXT," + // 8: docVersion
                "\"PRODUCT_REGION\" TEXT);" + ""; // 9: productRegion
        db.execSQL(sb);
    }

    /**
     * Without IF EXISTS, a missing table makes execSQL throw.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT_TAG_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity for insert or update through the Database wrapper; keep the indexes equal
     * to those in the SQLiteStatement overload.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentTagEntity entity) {
        // Statements are reused between entities, so clearing stops a skipped null field from
        // inheriting the previous entity's value; it becomes NULL instead.
        stmt.clearBindings();

        Long id = entity.getId();
        // With no id, parameter 1 stays NULL and SQLite assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // tagId, tagValue and funNum are bound with no null check, so the entity must hold
        // non-null values for them, as their NOT NULL columns also require.
        stmt.bindString(2, entity.getTagId());
        stmt.bindString(3, entity.getTagValue());

        String tagType = entity.getTagType();
        if (tagType != null) {
            stmt.bindString(4, tagType);
        }
        stmt.bindString(5, entity.getFunNum());
        // A primitive value, bound as is, with no null case to handle.
        stmt.bindLong(6, entity.getUpdateTime());

        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(7, lang);
        }

        String emui = entity.getEmui();
        if (emui != null) {
            stmt.bindString(8, emui);
        }

        String docVersion = entity.getDocVersion();
        if (docVersion != null) {
            stmt.bindString(9, docVersion);
        }

        String productRegion = entity.getProductRegion();
        if (productRegion != null) {
            stmt.bindString(10, productRegion);
        }
    }

    /**
     * Same layout as the DatabaseStatement overload, for a raw SQLiteStatement: 1 id, 2 tagId, 3
     * tagValue, 4 tagType, 5 funNum, 6 updateTime, and 7 to 10 lang, emui, docVersion and
     * productRegion.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentTagEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getTagId());
        stmt.bindString(3, entity.getTagValue());

        String tagType = entity.getTagType();
        if (tagType != null) {
            stmt.bindString(4, tagType);
        }
        stmt.bindString(5, entity.getFunNum());
        stmt.bindLong(6, entity.getUpdateTime());

        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(7, lang);
        }

        String emui = entity.getEmui();
        if (emui != null) {
            stmt.bindString(8, emui);
        }

        String docVersion = entity.getDocVersion();
        if (docVersion != null) {
            stmt.bindString(9, docVersion);
        }

        String productRegion = entity.getProductRegion();
        if (productRegion != null) {
            stmt.bindString(10, productRegion);
        }
    }

    /**
     * Reads the key at offset, checking isNull so a missing key comes back as null rather than a
     * number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Creates an entity from one row. The offset is added to every ordinal, so these ten columns
     * can start anywhere in the cursor; required columns are read directly, while optional ones go
     * through isNull.
     */
    @Override
    public CommentTagEntity readEntity(Cursor cursor, int offset) {
        return new CommentTagEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // tagId
                cursor.getString(offset + 2), // tagValue
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tagType
                cursor.getString(offset + 4), // funNum
                cursor.getLong(offset + 5), // updateTime
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lang
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // emui
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // docVersion
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // productRegion
        );
    }

    /**
     * Overwrites every field of an existing entity, with the same order and null rules as the
     * constructor-based reader. For example, with offset 0 tagId comes from column 1 and
     * updateTime from column 5.
     */
    @Override
    public void readEntity(Cursor cursor, CommentTagEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTagId(cursor.getString(offset + 1));
        entity.setTagValue(cursor.getString(offset + 2));
        entity.setTagType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFunNum(cursor.getString(offset + 4));
        entity.setUpdateTime(cursor.getLong(offset + 5));
        entity.setLang(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEmui(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDocVersion(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProductRegion(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    /**
     * Stores the row id SQLite assigned on insert into the entity and returns it as the key, so a
     * following update or delete can address the same row.
     */
    @Override
    protected final Long updateKeyAfterInsert(CommentTagEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Accepts a null entity and returns null for it.
     */
    @Override
    public Long getKey(CommentTagEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; returns true once an id is set by the caller or by
     * updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(CommentTagEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Lets greenDAO run UPDATE statements by key for this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
