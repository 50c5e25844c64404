/*
 * Maps SubjectDomainEntity objects to the SUBJECT_DOMAIN_ENTITY table with a Long key in _id,
 * following the same greenDAO pattern. It has schema statements, paired bindValues methods for
 * writing, and readEntity and readKey for reading cursor rows. The Properties ordinals, the CREATE
 * TABLE column order, the bind positions and the cursor offsets all follow one order of nine
 * columns. It keeps no session field and does not override attachEntity.
 */
package com.huawei.android.tips.common.cache.gd.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.huawei.android.tips.common.data.entity.SubjectDomainEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SubjectDomainEntityDao extends AbstractDao<SubjectDomainEntity, Long> {
    public static final String TABLENAME = "SUBJECT_DOMAIN_ENTITY";

    /**
     * Ordinal n is read from cursor offset+n and bound at position n+1. IsDefaultSelect is a
     * primitive boolean stored as an INTEGER.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property DomainName = new Property(1, String.class, "domainName", false, "DOMAIN_NAME");
        public static final Property DomainCode = new Property(2, String.class, "domainCode", false, "DOMAIN_CODE");
        public static final Property IsDefaultSelect = new Property(3, Boolean.TYPE, "isDefaultSelect", false, "IS_DEFAULT_SELECT");
        public static final Property ProductRegion = new Property(4, String.class, "productRegion", false, "PRODUCT_REGION");
        public static final Property DocVersion = new Property(5, String.class, "docVersion", false, "DOC_VERSION");
        public static final Property Emui = new Property(6, String.class, "emui", false, "EMUI");
        public static final Property Lang = new Property(7, String.class, "lang", false, "LANG");
        public static final Property UpdateTime = new Property(8, Long.TYPE, "updateTime", false, "UPDATE_TIME");
    }

    public SubjectDomainEntityDao(DaoConfig config) {
        super(config);
    }

    public SubjectDomainEntityDao(DaoConfig config, DaoSession session) {
        super(config, session);
    }

    /**
     * Creates the table and a unique index on DOMAIN_CODE and LANG, allowing at most one row per
     * code and language when both are non-null. Because SQLite treats NULLs as distinct, rows with
     * a null in either column never conflict. The ifNotExists flag applies to both statements.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CREATE TABLE ");
        String str = "";
        stringBuilder.append(ifNotExists ? "IF NOT EXISTS " : str);
        stringBuilder.append("\"SUBJECT_DOMAIN_ENTITY\" (");
        // A plain INTEGER PRIMARY KEY without AUTOINCREMENT aliases the rowid, so SQLite may reuse
        // the id of a deleted highest row.
        stringBuilder.append("\"_id\" INTEGER PRIMARY KEY ,");
        stringBuilder.append("\"DOMAIN_NAME\" TEXT,");
        stringBuilder.append("\"DOMAIN_CODE\" TEXT,");
        // SQLite has no boolean type, so the flag is kept as 1 or 0 in this NOT NULL integer
        // column.
        stringBuilder.append("\"IS_DEFAULT_SELECT\" INTEGER NOT NULL ,");
        stringBuilder.append("\"PRODUCT_REGION\" TEXT,");
        stringBuilder.append("\"DOC_VERSION\" TEXT,");
        stringBuilder.append("\"EMUI\" TEXT,");
        stringBuilder.append("\"LANG\" TEXT,");
        stringBuilder.append("\"UPDATE_TIME\" INTEGER NOT NULL );");
        db.execSQL(stringBuilder.toString());
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append("CREATE UNIQUE INDEX ");
        stringBuilder2.append(ifNotExists ? "IF NOT EXISTS " : str);
        stringBuilder2.append("IDX_SUBJECT_DOMAIN_ENTITY_DOMAIN_CODE_LANG ON \"SUBJECT_DOMAIN_ENTITY\" (");
        stringBuilder2.append("\"DOMAIN_CODE\" ASC,");
        stringBuilder2.append("\"LANG\" ASC);");
        db.execSQL(stringBuilder2.toString());
    }

    /**
     * The unique index is dropped together with the table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DROP TABLE ");
        stringBuilder.append(ifExists ? "IF EXISTS " : "");
        stringBuilder.append("\"SUBJECT_DOMAIN_ENTITY\"");
        db.execSQL(stringBuilder.toString());
    }

    /**
     * Clears old bindings and then writes fields at 1-based positions, so a null string leaves its
     * position NULL rather than the previous entity's value. Example: isDefaultSelect true and
     * updateTime 1000 bind 1 at position 4 and 1000 at 9. A null id leaves position 1 NULL, and
     * SQLite picks the rowid.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SubjectDomainEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        String domainName = entity.getDomainName();
        if (domainName != null) {
            stmt.bindString(2, domainName);
        }
        String domainCode = entity.getDomainCode();
        if (domainCode != null) {
            stmt.bindString(3, domainCode);
        }
        stmt.bindLong(4, entity.getIsDefaultSelect() ? 1 : 0);
        String productRegion = entity.getProductRegion();
        if (productRegion != null) {
            stmt.bindString(5, productRegion);
        }
        String docVersion = entity.getDocVersion();
        if (docVersion != null) {
            stmt.bindString(6, docVersion);
        }
        String emui = entity.getEmui();
        if (emui != null) {
            stmt.bindString(7, emui);
        }
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(8, lang);
        }
        stmt.bindLong(9, entity.getUpdateTime());
    }

    /**
     * Mirrors the DatabaseStatement overload for the Android statement type; both must bind the
     * same positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SubjectDomainEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        String domainName = entity.getDomainName();
        if (domainName != null) {
            stmt.bindString(2, domainName);
        }
        String domainCode = entity.getDomainCode();
        if (domainCode != null) {
            stmt.bindString(3, domainCode);
        }
        stmt.bindLong(4, entity.getIsDefaultSelect() ? 1 : 0);
        String productRegion = entity.getProductRegion();
        if (productRegion != null) {
            stmt.bindString(5, productRegion);
        }
        String docVersion = entity.getDocVersion();
        if (docVersion != null) {
            stmt.bindString(6, docVersion);
        }
        String emui = entity.getEmui();
        if (emui != null) {
            stmt.bindString(7, emui);
        }
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(8, lang);
        }
        stmt.bindLong(9, entity.getUpdateTime());
    }

    /**
     * Reads only the key column; NULL gives null, not 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (cursor.isNull(offset + 0)) {
            return null;
        }
        return Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * Creates an entity from columns offset to offset+8. The flag is decoded as true for any
     * nonzero short, so a stored 1 reads back true. UPDATE_TIME is read as a long without a null
     * check because its column is NOT NULL. With offset 2, _id is column 2 and LANG is column 9.
     */
    @Override
    public SubjectDomainEntity readEntity(Cursor cursor, int offset) {
        int offset2 = offset + 0;
        Long valueOf = cursor.isNull(offset2) ? null : Long.valueOf(cursor.getLong(offset2));
        int offset3 = offset + 1;
        String valueOf2 = cursor.isNull(offset3) ? null : cursor.getString(offset3);
        int offset4 = offset + 2;
        String valueOf3 = cursor.isNull(offset4) ? null : cursor.getString(offset4);
        boolean z = cursor.getShort(offset + 3) != (short) 0;
        int offset5 = offset + 4;
        String valueOf4 = cursor.isNull(offset5) ? null : cursor.getString(offset5);
        int offset6 = offset + 5;
        String valueOf5 = cursor.isNull(offset6) ? null : cursor.getString(offset6);
        int offset7 = offset + 6;
        String valueOf6 = cursor.isNull(offset7) ? null : cursor.getString(offset7);
        int offset8 = offset + 7;
        return new SubjectDomainEntity(valueOf, valueOf2, valueOf3, z, valueOf4, valueOf5, valueOf6, cursor.isNull(offset8) ? null : cursor.getString(offset8), cursor.getLong(offset + 8));
    }

    /**
     * Overwrites every field of an existing instance, key included, using the same offsets and
     * decoding as the two-argument readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, SubjectDomainEntity entity, int offset) {
        int offset2 = offset + 0;
        String str = null;
        entity.setId(cursor.isNull(offset2) ? null : Long.valueOf(cursor.getLong(offset2)));
        int offset3 = offset + 1;
        entity.setDomainName(cursor.isNull(offset3) ? null : cursor.getString(offset3));
        int offset4 = offset + 2;
        entity.setDomainCode(cursor.isNull(offset4) ? null : cursor.getString(offset4));
        entity.setIsDefaultSelect(cursor.getShort(offset + 3) != (short) 0);
        int offset5 = offset + 4;
        entity.setProductRegion(cursor.isNull(offset5) ? null : cursor.getString(offset5));
        int offset6 = offset + 5;
        entity.setDocVersion(cursor.isNull(offset6) ? null : cursor.getString(offset6));
        int offset7 = offset + 6;
        entity.setEmui(cursor.isNull(offset7) ? null : cursor.getString(offset7));
        int offset8 = offset + 7;
        if (!cursor.isNull(offset8)) {
            str = cursor.getString(offset8);
        }
        entity.setLang(str);
        entity.setUpdateTime(cursor.getLong(offset + 8));
    }

    /**
     * Stores the rowid from the insert into the entity's id and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(SubjectDomainEntity entity, long rowId) {
        entity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    /**
     * Returns null for a null entity; hasKey, by contrast, calls getId on its argument directly.
     */
    @Override
    public Long getKey(SubjectDomainEntity entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    /**
     * False until an id is set, either by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(SubjectDomainEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Always true: each column has a setter, which the three-argument readEntity uses to refill
     * instances.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
