/*
 * greenDAO mapping between ReferenceEntity and its ten-column table. The column order in
 * createTable, the Property ordinals, the bind indexes (ordinal + 1) and the cursor offsets
 * (offset + ordinal) must all agree. updateTime is a primitive long in a NOT NULL column, so it is
 * always bound and is read without a null check. The two list fields exist only in the entity.
 * They pass through the two converter instances held by this DAO: turned into a string when
 * written, and parsed back from the stored string when read. A null list leaves its column NULL,
 * and a NULL column reads back as a null list without the converter being called.
 */
package com.huawei.android.tips.detail.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.huawei.android.tips.detail.db.entity.ProdIdConverter;
import com.huawei.android.tips.detail.db.entity.ReferenceConverter;
import com.huawei.android.tips.detail.db.entity.ReferenceEntity;
import com.huawei.android.tips.detail.db.entity.ReferenceEntity.ReferenceItem;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ReferenceEntity rows to the REFERENCE_ENTITY table; the two lists are stored as JSON text through their converters.
 */
public class ReferenceEntityDao extends AbstractDao<ReferenceEntity, Long> {
    /**
     * Same name as the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "REFERENCE_ENTITY";

    /**
     * Ordinals 0 to 9 match the column positions in createTable. UpdateTime is the only primitive
     * type, long.class, which matches its NOT NULL column.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property FunNum = new Property(1, String.class, "funNum", false, "FUN_NUM");
        public static final Property DisplayText = new Property(2, String.class, "displayText", false, "DISPLAY_TEXT");
        public static final Property UpdateTime = new Property(3, long.class, "updateTime", false, "UPDATE_TIME");
        public static final Property ProductRegion = new Property(4, String.class, "productRegion", false, "PRODUCT_REGION");
        public static final Property Lang = new Property(5, String.class, "lang", false, "LANG");
        public static final Property Emui = new Property(6, String.class, "emui", false, "EMUI");
        public static final Property DocVersion = new Property(7, String.class, "docVersion", false, "DOC_VERSION");
        /**
         * These two properties are typed String because that is what the columns hold. The entity
         * fields behind them are lists that are converted on each write and read.
         */
        public static final Property ProdIdList = new Property(8, String.class, "prodIdList", false, "PROD_ID_LIST");
        public static final Property References = new Property(9, String.class, "references", false, "REFERENCES");
    }

    /**
     * One converter per list field, used in both directions. The text that convertToDatabaseValue
     * writes is later passed unchanged to convertToEntityProperty, so the two directions must
     * agree on one format.
     */
    private final ProdIdConverter prodIdListConverter = new ProdIdConverter();
    private final ReferenceConverter referencesConverter = new ReferenceConverter();

    public ReferenceEntityDao(DaoConfig config) {
        super(config);
    }

    public ReferenceEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * UPDATE_TIME is the only column declared NOT NULL. With ifNotExists true, an existing table
     * is left as it is without error.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REFERENCE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FUN_NUM\" TEXT," + // 1: funNum
                "\"DISPLAY_TEXT\" TEXT," + // 2: displayText
                "\"UPDATE_TIME\" INTEGER NOT NULL," + // 3: updateTime
                "\"PRODUCT_REGION\" TEXT," + // 4: productRegion
                "\"LANG\" TEXT," + // 5: lang
                "\"EMUI\" TEXT," + // 6: emui
                "\"DOC_VERSION\" TEXT," + // 7: docVersion
                "\"PROD_ID_LIST\" TEXT," + // 8: prodIdList
                "\"REFERENCES\" TEXT);"); // 9: references
    }

    /**
     * With ifExists true, dropping an absent table is not an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REFERENCE_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReferenceEntity entity) {
        // Clearing first stops values from the previous entity staying in slots that are left
        // unbound below for null fields. Unbound slots are stored as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String funNum = entity.getFunNum();
        if (funNum != null) {
            stmt.bindString(2, funNum);
        }
        String displayText = entity.getDisplayText();
        if (displayText != null) {
            stmt.bindString(3, displayText);
        }
        // Bound with no null check because getUpdateTime returns a primitive. Even 0 is stored as
        // 0, which keeps the NOT NULL constraint satisfied.
        stmt.bindLong(4, entity.getUpdateTime());
        String productRegion = entity.getProductRegion();
        if (productRegion != null) {
            stmt.bindString(5, productRegion);
        }
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(6, lang);
        }
        String emui = entity.getEmui();
        if (emui != null) {
            stmt.bindString(7, emui);
        }
        String docVersion = entity.getDocVersion();
        if (docVersion != null) {
            stmt.bindString(8, docVersion);
        }
        List<String> prodIdList = entity.getProdIdList();
        if (prodIdList != null) {
            // Only a null list is skipped. An empty list is still passed to the converter, and
            // whatever string it returns is stored.
            stmt.bindString(9, prodIdListConverter.convertToDatabaseValue(prodIdList));
        }
        List<ReferenceItem> references = entity.getReferences();
        if (references != null) {
            // Index 10 carries ordinal 9, the last column.
            stmt.bindString(10, referencesConverter.convertToDatabaseValue(references));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement. The
     * two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReferenceEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String funNum = entity.getFunNum();
        if (funNum != null) {
            stmt.bindString(2, funNum);
        }
        String displayText = entity.getDisplayText();
        if (displayText != null) {
            stmt.bindString(3, displayText);
        }
        stmt.bindLong(4, entity.getUpdateTime());
        String productRegion = entity.getProductRegion();
        if (productRegion != null) {
            stmt.bindString(5, productRegion);
        }
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(6, lang);
        }
        String emui = entity.getEmui();
        if (emui != null) {
            stmt.bindString(7, emui);
        }
        String docVersion = entity.getDocVersion();
        if (docVersion != null) {
            stmt.bindString(8, docVersion);
        }
        List<String> prodIdList = entity.getProdIdList();
        if (prodIdList != null) {
            stmt.bindString(9, prodIdListConverter.convertToDatabaseValue(prodIdList));
        }
        List<ReferenceItem> references = entity.getReferences();
        if (references != null) {
            stmt.bindString(10, referencesConverter.convertToDatabaseValue(references));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first of this entity's columns, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReferenceEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order. updateTime is read without isNull
        // because its column cannot be NULL. The two list columns are parsed by the converters
        // only when not NULL.
        return new ReferenceEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // funNum
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // displayText
            cursor.getLong(offset + 3), // updateTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // productRegion
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lang
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // emui
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // docVersion
            cursor.isNull(offset + 8) ? null : prodIdListConverter.convertToEntityProperty(cursor.getString(offset + 8)), // prodIdList
            cursor.isNull(offset + 9) ? null : referencesConverter.convertToEntityProperty(cursor.getString(offset + 9)) // references
        );
    }

    @Override
    public void readEntity(Cursor cursor, ReferenceEntity entity, int offset) {
        // Fills an existing entity in place, using the same offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFunNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDisplayText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdateTime(cursor.getLong(offset + 3));
        entity.setProductRegion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLang(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmui(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDocVersion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // A NULL column sets a null list. The converter sees only text that was actually stored.
        entity.setProdIdList(cursor.isNull(offset + 8) ? null : prodIdListConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setReferences(cursor.isNull(offset + 9) ? null : referencesConverter.convertToEntityProperty(cursor.getString(offset + 9)));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReferenceEntity entity, long rowId) {
        // The rowId returned by the insert becomes the entity's id, so an entity inserted with a
        // null id now carries its generated key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReferenceEntity entity) {
        // A null entity gives a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ReferenceEntity entity) {
        // True only when the id has been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class refresh existing entities through the in-place readEntity.
        return true;
    }
}
