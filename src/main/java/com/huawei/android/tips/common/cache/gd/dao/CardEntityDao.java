/*
 * Maps CardEntity objects to rows of the CARD_ENTITY SQLite table for greenDAO. createTable and
 * dropTable define the schema and its unique index. The two bindValues methods write fields into
 * statement slots, and the readEntity methods read them back from cursor columns; all of them
 * follow the ordinal order of Properties. The deep-loading methods left-join GROUP_ENTITY so each
 * card arrives with its GroupEntity filled in. They reach the GroupEntityDao through the
 * DaoSession passed to the two-argument constructor.
 */
package com.huawei.android.tips.common.cache.gd.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.huawei.android.tips.common.report.bd.BdEventHelper;

import com.huawei.android.tips.common.data.entity.CardEntity;
import com.huawei.android.tips.common.data.entity.GroupEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.identityscope.IdentityScope;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "CARD_ENTITY".
 */
public class CardEntityDao extends AbstractDao<CardEntity, Long> {

    /**
     * Table name used by the schema SQL; the same literal is repeated inside createTable,
     * dropTable and getSelectDeep.
     */
    public static final String TABLENAME = "CARD_ENTITY";

    /**
     * Properties of entity CardEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * Primary key mapped to the "_id" column; the ordinal in each Property is its cursor
         * column index relative to the row offset, and bind slots are ordinal plus one.
         */
        public static final Property CardDbId = new Property(0, Long.class, "cardDbId", true, "_id");

        public static final Property CardId = new Property(1, String.class, "cardId", false, "CARD_ID");

        public static final Property GroupDbId = new Property(2, Long.class, "groupDbId", false, "GROUP_DB_ID");

        public static final Property ProductRegion = new Property(3, String.class, "productRegion", false, "PRODUCT_REGION");

        public static final Property DocVersion = new Property(4, String.class, "docVersion", false, "DOC_VERSION");

        public static final Property Emui = new Property(5, String.class, "emui", false, "EMUI");

        public static final Property Lang = new Property(6, String.class, "lang", false, "LANG");

        public static final Property GroupNum = new Property(7, String.class, "groupNum", false, "GROUP_NUM");

        public static final Property Title = new Property(8, String.class, "title", false, "TITLE");

        public static final Property FunNum = new Property(9, String.class, "funNum", false, "FUN_NUM");

        /**
         * Declared as primitive int, so the column is NOT NULL and always bound; e.g. ordinal 10
         * gives bind slot 11 and cursor column offset + 10.
         */
        public static final Property Weight = new Property(10, int.class, "weight", false, "WEIGHT");

        public static final Property AppName = new Property(11, String.class, "appName", false, "APP_NAME");

        public static final Property CdnUrl = new Property(12, String.class, "cdnUrl", false, "CDN_URL");

        public static final Property ZipPath = new Property(13, String.class, "zipPath", false, "ZIP_PATH");

        public static final Property HtmlZipPath = new Property(14, String.class, "htmlZipPath", false, "HTML_ZIP_PATH");

        public static final Property PublishTime = new Property(15, long.class, "publishTime", false, "PUBLISH_TIME");

        /**
         * Stored as INTEGER 1 or 0 and turned back into a boolean by comparing with zero.
         */
        public static final Property IsNew = new Property(16, boolean.class, "isNew", false, "IS_NEW");

    }

    /**
     * Set only by the two-argument constructor; attachEntity and the deep-loading methods read it
     * to reach the session and its GroupEntityDao.
     */
    private DaoSession daoSession;

    /**
     * Query for a group's cards, built once and cached; guarded by synchronized on this DAO in
     * _queryGroupEntity_CardList.
     */
    private Query<CardEntity> groupEntity_CardListQuery;

    public CardEntityDao(DaoConfig config) {
        super(config);
    }

    public CardEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, both the table and the index statements get IF NOT EXISTS, so
        // calling this on an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL(
            "CREATE TABLE " + constraint + "\"CARD_ENTITY\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"CARD_ID\" TEXT,"
                + "\"GROUP_DB_ID\" INTEGER,"
                + "\"PRODUCT_REGION\" TEXT,"
                + "\"DOC_VERSION\" TEXT,"
                + "\"EMUI\" TEXT,"
                + "\"LANG\" TEXT,"
                + "\"GROUP_NUM\" TEXT,"
                + "\"TITLE\" TEXT,"
                + "\"FUN_NUM\" TEXT,"
                + "\"WEIGHT\" INTEGER NOT NULL ,"
                + "\"APP_NAME\" TEXT,"
                + "\"CDN_URL\" TEXT,"
                + "\"ZIP_PATH\" TEXT,"
                + "\"HTML_ZIP_PATH\" TEXT,"
                + "\"PUBLISH_TIME\" INTEGER NOT NULL ,"
                + "\"IS_NEW\" INTEGER NOT NULL );");
        // A second insert with the same FUN_NUM, PRODUCT_REGION, EMUI, DOC_VERSION and LANG values
        // violates this unique index and fails; under SQLite rules, rows where any of these
        // columns is NULL do not collide with each other.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "CardEntityIdx "
            + "ON \"CARD_ENTITY\" (\"FUN_NUM\" ASC,\"PRODUCT_REGION\" ASC,\"EMUI\" ASC,\"DOC_VERSION\" ASC,\"LANG\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL fail.
        String sql = BdEventHelper.stringBuilderOf("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"CARD_ENTITY\"").toString();
        db.execSQL(sql);
    }

    @Override
    protected final void attachEntity(CardEntity entity) {
        super.attachEntity(entity);
        // Gives every entity loaded or inserted through this DAO the session, so the entity can
        // resolve its related objects later.
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CardEntity entity) {
        // Statements are reused between inserts, so old bindings are cleared first; any nullable
        // field skipped below is then bound as SQL NULL rather than keeping the previous entity's
        // value.
        stmt.clearBindings();

        // A null cardDbId leaves slot 1 NULL, so the AUTOINCREMENT key assigns a new id on insert.
        Long cardDbId = entity.getCardDbId();
        if (cardDbId != null) {
            stmt.bindLong(1, cardDbId);
        }

        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(2, cardId);
        }

        Long groupDbId = entity.getGroupDbId();
        if (groupDbId != null) {
            stmt.bindLong(3, groupDbId);
        }

        String productRegion = entity.getProductRegion();
        if (productRegion != null) {
            stmt.bindString(4, productRegion);
        }

        String docVersion = entity.getDocVersion();
        if (docVersion != null) {
            stmt.bindString(5, docVersion);
        }

        String emui = entity.getEmui();
        if (emui != null) {
            stmt.bindString(6, emui);
        }

        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(7, lang);
        }

        String groupNum = entity.getGroupNum();
        if (groupNum != null) {
            stmt.bindString(8, groupNum);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }

        String funNum = entity.getFunNum();
        if (funNum != null) {
            stmt.bindString(10, funNum);
        }
        // weight, publishTime and isNew are primitives and are always bound, matching their NOT
        // NULL columns.
        stmt.bindLong(11, entity.getWeight());

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(12, appName);
        }

        String cdnUrl = entity.getCdnUrl();
        if (cdnUrl != null) {
            stmt.bindString(13, cdnUrl);
        }

        String zipPath = entity.getZipPath();
        if (zipPath != null) {
            stmt.bindString(14, zipPath);
        }

        String htmlZipPath = entity.getHtmlZipPath();
        if (htmlZipPath != null) {
            stmt.bindString(15, htmlZipPath);
        }
        stmt.bindLong(16, entity.getPublishTime());
        // Booleans are stored as 1 or 0 because SQLite has no boolean type.
        stmt.bindLong(17, entity.getIsNew() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CardEntity entity) {
        // Same slot layout as the DatabaseStatement version above; both must be changed together
        // when a column is added or moved.
        stmt.clearBindings();

        Long cardDbId = entity.getCardDbId();
        if (cardDbId != null) {
            stmt.bindLong(1, cardDbId);
        }

        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(2, cardId);
        }

        Long groupDbId = entity.getGroupDbId();
        if (groupDbId != null) {
            stmt.bindLong(3, groupDbId);
        }

        String productRegion = entity.getProductRegion();
        if (productRegion != null) {
            stmt.bindString(4, productRegion);
        }

        String docVersion = entity.getDocVersion();
        if (docVersion != null) {
            stmt.bindString(5, docVersion);
        }

        String emui = entity.getEmui();
        if (emui != null) {
            stmt.bindString(6, emui);
        }

        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(7, lang);
        }

        String groupNum = entity.getGroupNum();
        if (groupNum != null) {
            stmt.bindString(8, groupNum);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }

        String funNum = entity.getFunNum();
        if (funNum != null) {
            stmt.bindString(10, funNum);
        }
        stmt.bindLong(11, entity.getWeight());

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(12, appName);
        }

        String cdnUrl = entity.getCdnUrl();
        if (cdnUrl != null) {
            stmt.bindString(13, cdnUrl);
        }

        String zipPath = entity.getZipPath();
        if (zipPath != null) {
            stmt.bindString(14, zipPath);
        }

        String htmlZipPath = entity.getHtmlZipPath();
        if (htmlZipPath != null) {
            stmt.bindString(15, htmlZipPath);
        }
        stmt.bindLong(16, entity.getPublishTime());
        stmt.bindLong(17, entity.getIsNew() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        int cursorOffset = offset + 0;
        // The key is the first column of the row, so it is read at the offset itself; a NULL id
        // gives a null key.
        return cursor.isNull(cursorOffset) ? null : cursor.getLong(cursorOffset);
    }

    /**
     * @inheritdoc
     */
    @Override
    public CardEntity readEntity(Cursor cursor, int offset) {
        int cursorOffset = offset + 0;
        // Arguments follow constructor order, which must match the Property ordinals; nullable
        // columns become null when the cursor value is NULL.
        CardEntity entity = new CardEntity( //
            cursor.isNull(cursorOffset + 0) ? null : cursor.getLong(cursorOffset + 0), // cardDbId
            cursor.isNull(cursorOffset + 1) ? null : cursor.getString(cursorOffset + 1), // cardId
            cursor.isNull(cursorOffset + 2) ? null : cursor.getLong(cursorOffset + 2), // groupDbId
            cursor.isNull(cursorOffset + 3) ? null : cursor.getString(cursorOffset + 3), // productRegion
            cursor.isNull(cursorOffset + 4) ? null : cursor.getString(cursorOffset + 4), // docVersion
            cursor.isNull(cursorOffset + 5) ? null : cursor.getString(cursorOffset + 5), // emui
            cursor.isNull(cursorOffset + 6) ? null : cursor.getString(cursorOffset + 6), // lang
            cursor.isNull(cursorOffset + 7) ? null : cursor.getString(cursorOffset + 7), // groupNum
            cursor.isNull(cursorOffset + 8) ? null : cursor.getString(cursorOffset + 8), // title
            cursor.isNull(cursorOffset + 9) ? null : cursor.getString(cursorOffset + 9), // funNum
            cursor.getInt(offset + 10), // weight
            cursor.isNull(cursorOffset + 11) ? null : cursor.getString(cursorOffset + 11), // appName
            cursor.isNull(cursorOffset + 12) ? null : cursor.getString(cursorOffset + 12), // cdnUrl
            cursor.isNull(cursorOffset + 13) ? null : cursor.getString(cursorOffset + 13), // zipPath
            cursor.isNull(cursorOffset + 14) ? null : cursor.getString(cursorOffset + 14), // htmlZipPath
            cursor.getLong(offset + 15), // publishTime
            cursor.getShort(offset + 16) != 0 // isNew
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, CardEntity entity, int offset) {
        // Refreshes an existing instance in place from the cursor, using the same column positions
        // as the constructor form above.
        entity.setCardDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCardId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupDbId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setProductRegion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDocVersion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmui(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLang(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGroupNum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFunNum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setWeight(cursor.getInt(offset + 10));
        entity.setAppName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCdnUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setZipPath(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHtmlZipPath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPublishTime(cursor.getLong(offset + 15));
        entity.setIsNew(cursor.getShort(offset + 16) != 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(CardEntity entity, long rowId) {
        // The SQLite row id of the new row is the value of the INTEGER PRIMARY KEY column "_id",
        // so it is copied into the entity as its key.
        entity.setCardDbId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(CardEntity entity) {
        if (entity != null) {
            // Returns null both for a null entity and for an entity not yet inserted.
            return entity.getCardDbId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(CardEntity entity) {
        // False means the entity has no id yet and is treated as not yet stored.
        return entity.getCardDbId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class run UPDATE statements on existing rows of this table.
        return true;
    }

    /** Internal query to resolve the to-many relationship of GroupEntity to its cards. */
    public List<CardEntity> _queryGroupEntity_CardList(Long groupDbId) {
        // Builds the query once per DAO; the lock keeps two threads from both building and
        // assigning it.
        synchronized (this) {
            if (groupEntity_CardListQuery == null) {
                QueryBuilder<CardEntity> queryBuilder = queryBuilder();
                // The null here only reserves parameter 0; the real group id is set for each call
                // below.
                queryBuilder.where(Properties.GroupDbId.eq(null));
                // Orders a group's cards from highest to lowest weight.
                queryBuilder.orderRaw("T.'WEIGHT' DESC");
                groupEntity_CardListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread yields a query instance for the calling thread, so setting the
        // parameter does not disturb other threads using the shared query.
        Query<CardEntity> query = groupEntity_CardListQuery.forCurrentThread();
        query.setParameter(0, groupDbId);
        return query.list();
    }

    private String selectDeep;

    /**
     * Builds the joined SELECT once and caches it; card columns come first under alias T, then all
     * group columns under alias T0.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getGroupEntityDao().getAllColumns());
            builder.append(" FROM CARD_ENTITY T");

            // A LEFT JOIN keeps cards whose GROUP_DB_ID matches no group; their group columns come
            // back NULL.
            builder.append(" LEFT JOIN GROUP_ENTITY T0 ON T.\"GROUP_DB_ID\"=T0.\"_id\"");

            // The trailing space lets callers append "WHERE ..." or another clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    protected CardEntity loadCurrentDeep(Cursor cursor, boolean lock) {
        // The card occupies the first columns of the joined row, starting at 0.
        CardEntity entity = loadCurrent(cursor, 0, lock);
        // Group columns start right after the card's columns; with 17 card properties the group's
        // first column is at index 17.
        int offset = getAllColumns().length;

        GroupEntity groupEntity = loadCurrentOther(daoSession.getGroupEntityDao(), cursor, offset);
        entity.setGroupEntity(groupEntity);

        return entity;
    }

    public CardEntity loadDeep(Long key) {
        // Fails early if the table does not have exactly one primary key column, since the WHERE
        // clause below binds a single key value.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        // The key is passed as a bound string argument, not spliced into the SQL.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes true so the identity scope is locked for this single-row load.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }

    /** Reads all available rows from the given cursor and returns a list of new CardEntity objects. */
    public List<CardEntity> loadAllDeepFromCursor(Cursor cursor) {
        // Sizing the list from the row count avoids regrowing it while rows are loaded.
        int count = cursor.getCount();
        List<CardEntity> list = new ArrayList<CardEntity>(count);

        // An empty cursor skips the loop and the locking and returns an empty list.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The identity scope is locked once for the whole batch and sized for count
                // entries, which is why each row below is loaded with lock set to false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    // Unlocking in finally keeps the scope usable if loading a row throws.
                    identityScope.unlock();
                }
            }
        }
        return list;
    }

    protected List<CardEntity> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Closing in finally releases the cursor even when loading throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<CardEntity> queryDeep(String where, String... selectionArg) {
        // Combines the cached deep select, which ends in a space, with the caller's where text;
        // selectionArg values bind to its ? placeholders.
        Cursor cursor = db.rawQuery(BdEventHelper.appendAndBuild(new StringBuilder(), getSelectDeep(), where), selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
