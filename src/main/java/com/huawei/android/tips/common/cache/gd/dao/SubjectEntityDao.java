/*
 * Maps SubjectEntity objects to rows of one SQLite table for greenDAO: createTable and dropTable
 * manage the schema, the two bindValues write an entity's fields into an insert or update
 * statement, and readKey and both readEntity methods rebuild entities from a cursor. All of them
 * follow one fixed column order, the same as the Properties ordinals, so a column added or moved
 * must change every method together. The Long _id column is the key, and after an insert the new
 * row id comes back through updateKeyAfterInsert.
 */
package com.huawei.android.tips.common.cache.gd.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.huawei.android.tips.common.data.entity.SubjectEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for SUBJECT_ENTITY rows. Property ordinal n is cursor column offset + n and bind index n + 1.
 */
public class SubjectEntityDao extends AbstractDao<SubjectEntity, Long> {
    /**
     * Must match the quoted table name in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "SUBJECT_ENTITY";

    /**
     * Column descriptors used to build queries; the boolean marks the primary key, true only for
     * Id, and the last argument is the SQL column name.
     */
    public static class Properties {
        /**
         * Long rather than long, so an entity not yet stored can have a null id, which hasKey then
         * reports as having no key.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property DomainCode = new Property(1, String.class, "domainCode", false, "DOMAIN_CODE");
        /**
         * Its Java type is the primitive long, matching the NOT NULL column; the String properties
         * map to TEXT columns that accept NULL.
         */
        public static final Property SubjectId = new Property(2, long.class, "subjectId", false, "SUBJECT_ID");
        public static final Property Title = new Property(3, String.class, "title", false, "TITLE");
        public static final Property SubTitle = new Property(4, String.class, "subTitle", false, "SUB_TITLE");
        public static final Property TargetUrl = new Property(5, String.class, "targetUrl", false, "TARGET_URL");
        public static final Property FunNum = new Property(6, String.class, "funNum", false, "FUN_NUM");
        public static final Property ShowType = new Property(7, String.class, "showType", false, "SHOW_TYPE");
        public static final Property DomainName = new Property(8, String.class, "domainName", false, "DOMAIN_NAME");
        public static final Property DomainIcon = new Property(9, String.class, "domainIcon", false, "DOMAIN_ICON");
        /**
         * Both counts are primitive int on the Java side, stored in INTEGER NOT NULL columns.
         */
        public static final Property LikeCount = new Property(10, int.class, "likeCount", false, "LIKE_COUNT");
        public static final Property BrowseCount = new Property(11, int.class, "browseCount", false, "BROWSE_COUNT");
        public static final Property Image = new Property(12, String.class, "image", false, "IMAGE");
        public static final Property Video = new Property(13, String.class, "video", false, "VIDEO");
        public static final Property ProductRegion = new Property(14, String.class, "productRegion", false, "PRODUCT_REGION");
        public static final Property DocVersion = new Property(15, String.class, "docVersion", false, "DOC_VERSION");
        public static final Property Emui = new Property(16, String.class, "emui", false, "EMUI");
        public static final Property Lang = new Property(17, String.class, "lang", false, "LANG");
    }

    public SubjectEntityDao(DaoConfig config) {
        super(config);
    }

    public SubjectEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on a
     * database that already has the table does nothing; with false it fails if the table exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so SQLite fills it in whenever
        // an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBJECT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"DOMAIN_CODE\" TEXT," + // 1: domainCode
                "\"SUBJECT_ID\" INTEGER NOT NULL," + // 2: subjectId
                "\"TITLE\" TEXT," + // 3: title
                "\"SUB_TITLE\" TEXT," + // 4: subTitle
                "\"TARGET_URL\" TEXT," + // 5: targetUrl
                "\"FUN_NUM\" TEXT," + // 6: funNum
                "\"SHOW_TYPE\" TEXT," + // 7: showType
                "\"DOMAIN_NAME\" TEXT," + // 8: domainName
                "\"DOMAIN_ICON\" TEXT," + // 9: domainIcon
                "\"LIKE_COUNT\" INTEGER NOT NULL," + // 10: likeCount
                "\"BROWSE_COUNT\" INTEGER NOT NULL," + // 11: browseCount
                "\"IMAGE\" TEXT," + // 12: image
                "\"VIDEO\" TEXT," + // 13: video
                "\"PRODUCT_REGION\" TEXT," + // 14: productRegion
                "\"DOC_VERSION\" TEXT," + // 15: docVersion
                "\"EMUI\" TEXT," + // 16: emui
                "\"LANG\" TEXT);"); // 17: lang
    }

    /**
     * With ifExists false, the statement fails when the table is absent.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBJECT_ENTITY\"");
    }

    /**
     * Binds for greenDAO's Database wrapper; the SQLiteStatement overload below must keep the same
     * indexes and order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SubjectEntity entity) {
        // The statement is reused across entities and null fields are left unbound; clearing first
        // makes those parameters read as NULL instead of the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so the insert writes NULL to _id and SQLite assigns the next
        // row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String domainCode = entity.getDomainCode();
        if (domainCode != null) {
            stmt.bindString(2, domainCode);
        }
        // subjectId is a primitive for a NOT NULL column, so it is bound every time with no null
        // check.
        stmt.bindLong(3, entity.getSubjectId());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(5, subTitle);
        }
        String targetUrl = entity.getTargetUrl();
        if (targetUrl != null) {
            stmt.bindString(6, targetUrl);
        }
        String funNum = entity.getFunNum();
        if (funNum != null) {
            stmt.bindString(7, funNum);
        }
        String showType = entity.getShowType();
        if (showType != null) {
            stmt.bindString(8, showType);
        }
        String domainName = entity.getDomainName();
        if (domainName != null) {
            stmt.bindString(9, domainName);
        }
        String domainIcon = entity.getDomainIcon();
        if (domainIcon != null) {
            stmt.bindString(10, domainIcon);
        }
        // Worked case of the index rule: likeCount has ordinal 10 and binds at 11, browseCount
        // ordinal 11 at 12.
        stmt.bindLong(11, entity.getLikeCount());
        stmt.bindLong(12, entity.getBrowseCount());
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(13, image);
        }
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(14, video);
        }
        String productRegion = entity.getProductRegion();
        if (productRegion != null) {
            stmt.bindString(15, productRegion);
        }
        String docVersion = entity.getDocVersion();
        if (docVersion != null) {
            stmt.bindString(16, docVersion);
        }
        String emui = entity.getEmui();
        if (emui != null) {
            stmt.bindString(17, emui);
        }
        String lang = entity.getLang();
        if (lang != null) {
            // Index 18 is the last of 18 columns; a new column would take index 19 here and
            // ordinal 18 in Properties and both readEntity methods.
            stmt.bindString(18, lang);
        }
    }

    /**
     * Same bindings for a platform SQLiteStatement, with indexes and order identical to the
     * DatabaseStatement version; a change to one must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SubjectEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String domainCode = entity.getDomainCode();
        if (domainCode != null) {
            stmt.bindString(2, domainCode);
        }
        stmt.bindLong(3, entity.getSubjectId());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(5, subTitle);
        }
        String targetUrl = entity.getTargetUrl();
        if (targetUrl != null) {
            stmt.bindString(6, targetUrl);
        }
        String funNum = entity.getFunNum();
        if (funNum != null) {
            stmt.bindString(7, funNum);
        }
        String showType = entity.getShowType();
        if (showType != null) {
            stmt.bindString(8, showType);
        }
        String domainName = entity.getDomainName();
        if (domainName != null) {
            stmt.bindString(9, domainName);
        }
        String domainIcon = entity.getDomainIcon();
        if (domainIcon != null) {
            stmt.bindString(10, domainIcon);
        }
        stmt.bindLong(11, entity.getLikeCount());
        stmt.bindLong(12, entity.getBrowseCount());
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(13, image);
        }
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(14, video);
        }
        String productRegion = entity.getProductRegion();
        if (productRegion != null) {
            stmt.bindString(15, productRegion);
        }
        String docVersion = entity.getDocVersion();
        if (docVersion != null) {
            stmt.bindString(16, docVersion);
        }
        String emui = entity.getEmui();
        if (emui != null) {
            stmt.bindString(17, emui);
        }
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(18, lang);
        }
    }

    /**
     * offset is where this entity's columns begin in the cursor and may be nonzero when other
     * columns come first, so the key is read at offset + 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first because getLong alone could not tell a NULL _id from 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SubjectEntity readEntity(Cursor cursor, int offset) {
        // Builds the entity through its constructor, whose arguments follow column order; e.g.
        // with offset 2, title is read from cursor column 5.
        return new SubjectEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // domainCode
            cursor.getLong(offset + 2), // subjectId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // subTitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // targetUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // funNum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // showType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // domainName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // domainIcon
            cursor.getInt(offset + 10), // likeCount
            cursor.getInt(offset + 11), // browseCount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // image
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // video
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // productRegion
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // docVersion
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // emui
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // lang
        );
    }

    /**
     * Fills an existing entity in place instead of making a new one; each setter reads the same
     * column as the matching constructor argument above.
     */
    @Override
    public void readEntity(Cursor cursor, SubjectEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDomainCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // No null check here or for likeCount and browseCount: their columns are NOT NULL, so
        // getLong and getInt always see a stored value.
        entity.setSubjectId(cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSubTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTargetUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFunNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShowType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDomainName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDomainIcon(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLikeCount(cursor.getInt(offset + 10));
        entity.setBrowseCount(cursor.getInt(offset + 11));
        entity.setImage(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVideo(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setProductRegion(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDocVersion(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setEmui(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLang(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
    }

    /**
     * Copies the row id SQLite assigned into the entity, so the same object can later be updated
     * or deleted by key; e.g. the first insert into an empty table gets row id 1, and id becomes
     * 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(SubjectEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one that has not been inserted.
     */
    @Override
    public Long getKey(SubjectEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * True once an id is present, whether set by the caller or copied back after insert.
     */
    @Override
    public boolean hasKey(SubjectEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
