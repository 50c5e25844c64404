/*
 * Maps GroupEntity objects to rows of the GROUP_ENTITY SQLite table through greenDAO's
 * AbstractDao, using a Long key in the _id column. createTable and dropTable manage the schema.
 * The two bindValues methods write an entity's twelve fields into a prepared statement, and the
 * two readEntity methods and readKey rebuild them from a cursor row. Column order is shared by
 * Properties, the CREATE TABLE text, the bind positions (ordinal plus one) and the cursor offsets,
 * so all four must change together.
 */
package com.huawei.android.tips.common.cache.gd.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.huawei.android.tips.common.data.entity.GroupEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class GroupEntityDao extends AbstractDao<GroupEntity, Long> {
    public static final String TABLENAME = "GROUP_ENTITY";
    /**
     * Set only by the two-argument constructor. It stays null when the DAO is built from a
     * DaoConfig alone, and attachEntity then passes that null on to each entity.
     */
    private DaoSession daoSession;

    /**
     * Column descriptors. The first argument is the ordinal: it equals the cursor offset used in
     * readEntity, and plus one it gives the bind index in bindValues. Only GroupDbId is marked as
     * the primary key.
     */
    public static class Properties {
        public static final Property GroupDbId = new Property(0, Long.class, "groupDbId", true, "_id");
        public static final Property GroupNum = new Property(1, String.class, "groupNum", false, "GROUP_NUM");
        public static final Property ProductRegion = new Property(2, String.class, "productRegion", false, "PRODUCT_REGION");
        public static final Property DocVersion = new Property(3, String.class, "docVersion", false, "DOC_VERSION");
        public static final Property Emui = new Property(4, String.class, "emui", false, "EMUI");
        public static final Property Lang = new Property(5, String.class, "lang", false, "LANG");
        public static final Property Total = new Property(6, Integer.TYPE, "total", false, "TOTAL");
        public static final Property Title = new Property(7, String.class, "title", false, "TITLE");
        public static final Property SubTitle = new Property(8, String.class, "subTitle", false, "SUB_TITLE");
        public static final Property Weight = new Property(9, Integer.TYPE, "weight", false, "WEIGHT");
        public static final Property Icon = new Property(10, String.class, "icon", false, "ICON");
        public static final Property NewCardNum = new Property(11, Integer.TYPE, "newCardNum", false, "NEW_CARD_NUM");
    }

    public GroupEntityDao(DaoConfig config) {
        super(config);
    }

    public GroupEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Runs two statements, first the table and then a unique index on five columns. With
     * ifNotExists true, both statements tolerate an existing schema, so repeated calls succeed.
     * With false, a second call fails because the table already exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CREATE TABLE ");
        String str = "";
        stringBuilder.append(ifNotExists ? "IF NOT EXISTS " : str);
        stringBuilder.append("\"GROUP_ENTITY\" (");
        // AUTOINCREMENT makes SQLite never reuse a rowid, even after the highest row is deleted.
        stringBuilder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        stringBuilder.append("\"GROUP_NUM\" TEXT,");
        stringBuilder.append("\"PRODUCT_REGION\" TEXT,");
        stringBuilder.append("\"DOC_VERSION\" TEXT,");
        stringBuilder.append("\"EMUI\" TEXT,");
        stringBuilder.append("\"LANG\" TEXT,");
        // The three int fields are primitives on the entity, so their columns are NOT NULL and are
        // read back without an isNull check.
        stringBuilder.append("\"TOTAL\" INTEGER NOT NULL ,");
        stringBuilder.append("\"TITLE\" TEXT,");
        stringBuilder.append("\"SUB_TITLE\" TEXT,");
        stringBuilder.append("\"WEIGHT\" INTEGER NOT NULL ,");
        stringBuilder.append("\"ICON\" TEXT,");
        stringBuilder.append("\"NEW_CARD_NUM\" INTEGER NOT NULL );");
        db.execSQL(stringBuilder.toString());
        StringBuilder stringBuilder2 = new StringBuilder();
        // SQLite treats NULLs as distinct in a unique index, so uniqueness only holds for rows
        // whose five indexed columns are all non-null. For example, two rows with equal values and
        // a null LANG are both accepted.
        stringBuilder2.append("CREATE UNIQUE INDEX ");
        stringBuilder2.append(ifNotExists ? "IF NOT EXISTS " : str);
        stringBuilder2.append("GroupEntityIdx ON \"GROUP_ENTITY\" (");
        stringBuilder2.append("\"GROUP_NUM\" ASC,");
        stringBuilder2.append("\"PRODUCT_REGION\" ASC,");
        stringBuilder2.append("\"EMUI\" ASC,");
        stringBuilder2.append("\"DOC_VERSION\" ASC,");
        stringBuilder2.append("\"LANG\" ASC);");
        db.execSQL(stringBuilder2.toString());
    }

    /**
     * SQLite drops a table's indexes with it, so GroupEntityIdx goes too.
     */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DROP TABLE ");
        stringBuilder.append(ifExists ? "IF EXISTS " : "");
        stringBuilder.append("\"GROUP_ENTITY\"");
        db.execSQL(stringBuilder.toString());
    }

    /**
     * Writes the entity into a reused insert or update statement at 1-based positions. Example: an
     * entity with no id, groupNum "G1", total 5 and the other strings null binds "G1" at 2, 5 at
     * 7, weight at 10 and newCardNum at 12. Position 1 stays NULL, so SQLite assigns the rowid.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupEntity entity) {
        // Null strings are skipped rather than bound, so without this a null field would keep the
        // value bound for the previous entity.
        stmt.clearBindings();
        Long groupDbId = entity.getGroupDbId();
        if (groupDbId != null) {
            stmt.bindLong(1, groupDbId.longValue());
        }
        String groupNum = entity.getGroupNum();
        if (groupNum != null) {
            stmt.bindString(2, groupNum);
        }
        String productRegion = entity.getProductRegion();
        if (productRegion != null) {
            stmt.bindString(3, productRegion);
        }
        String docVersion = entity.getDocVersion();
        if (docVersion != null) {
            stmt.bindString(4, docVersion);
        }
        String emui = entity.getEmui();
        if (emui != null) {
            stmt.bindString(5, emui);
        }
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(6, lang);
        }
        stmt.bindLong(7, (long) entity.getTotal());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(9, subTitle);
        }
        stmt.bindLong(10, (long) entity.getWeight());
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(11, icon);
        }
        stmt.bindLong(12, (long) entity.getNewCardNum());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the Android statement type. The two
     * must stay identical, or stored rows will depend on which statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupEntity entity) {
        stmt.clearBindings();
        Long groupDbId = entity.getGroupDbId();
        if (groupDbId != null) {
            stmt.bindLong(1, groupDbId.longValue());
        }
        String groupNum = entity.getGroupNum();
        if (groupNum != null) {
            stmt.bindString(2, groupNum);
        }
        String productRegion = entity.getProductRegion();
        if (productRegion != null) {
            stmt.bindString(3, productRegion);
        }
        String docVersion = entity.getDocVersion();
        if (docVersion != null) {
            stmt.bindString(4, docVersion);
        }
        String emui = entity.getEmui();
        if (emui != null) {
            stmt.bindString(5, emui);
        }
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(6, lang);
        }
        stmt.bindLong(7, (long) entity.getTotal());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(9, subTitle);
        }
        stmt.bindLong(10, (long) entity.getWeight());
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(11, icon);
        }
        stmt.bindLong(12, (long) entity.getNewCardNum());
    }

    /**
     * Runs the base attach step first, then hands the entity this DAO's session, which is null
     * when the one-argument constructor was used.
     */
    @Override
    protected final void attachEntity(GroupEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(this.daoSession);
    }

    /**
     * Reads only the key column at offset; a NULL _id yields null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (cursor.isNull(offset + 0)) {
            return null;
        }
        return Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * Builds a new entity from columns offset to offset+11 in Properties order, so a cursor whose
     * row begins with other columns can pass their count as offset. Example: with offset 3, _id
     * comes from column 3, TOTAL from 9 and NEW_CARD_NUM from 14. Text columns map NULL to null.
     */
    @Override
    public GroupEntity readEntity(Cursor cursor, int offset) {
        int offset2 = offset + 0;
        Long valueOf = cursor.isNull(offset2) ? null : Long.valueOf(cursor.getLong(offset2));
        int offset3 = offset + 1;
        String valueOf2 = cursor.isNull(offset3) ? null : cursor.getString(offset3);
        int offset4 = offset + 2;
        String valueOf3 = cursor.isNull(offset4) ? null : cursor.getString(offset4);
        int offset5 = offset + 3;
        String valueOf4 = cursor.isNull(offset5) ? null : cursor.getString(offset5);
        int offset6 = offset + 4;
        String valueOf5 = cursor.isNull(offset6) ? null : cursor.getString(offset6);
        int offset7 = offset + 5;
        String valueOf6 = cursor.isNull(offset7) ? null : cursor.getString(offset7);
        int i = cursor.getInt(offset + 6);
        int offset8 = offset + 7;
        String valueOf7 = cursor.isNull(offset8) ? null : cursor.getString(offset8);
        int offset9 = offset + 8;
        String valueOf8 = cursor.isNull(offset9) ? null : cursor.getString(offset9);
        int i2 = cursor.getInt(offset + 9);
        int offset10 = offset + 10;
        return new GroupEntity(valueOf, valueOf2, valueOf3, valueOf4, valueOf5, valueOf6, i, valueOf7, valueOf8, i2, cursor.isNull(offset10) ? null : cursor.getString(offset10), cursor.getInt(offset + 11));
    }

    /**
     * Refills an existing instance in place, overwriting every field including the key. It uses
     * the same offsets and null handling as the two-argument readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, GroupEntity entity, int offset) {
        int offset2 = offset + 0;
        String str = null;
        entity.setGroupDbId(cursor.isNull(offset2) ? null : Long.valueOf(cursor.getLong(offset2)));
        int offset3 = offset + 1;
        entity.setGroupNum(cursor.isNull(offset3) ? null : cursor.getString(offset3));
        int offset4 = offset + 2;
        entity.setProductRegion(cursor.isNull(offset4) ? null : cursor.getString(offset4));
        int offset5 = offset + 3;
        entity.setDocVersion(cursor.isNull(offset5) ? null : cursor.getString(offset5));
        int offset6 = offset + 4;
        entity.setEmui(cursor.isNull(offset6) ? null : cursor.getString(offset6));
        int offset7 = offset + 5;
        entity.setLang(cursor.isNull(offset7) ? null : cursor.getString(offset7));
        entity.setTotal(cursor.getInt(offset + 6));
        int offset8 = offset + 7;
        entity.setTitle(cursor.isNull(offset8) ? null : cursor.getString(offset8));
        int offset9 = offset + 8;
        entity.setSubTitle(cursor.isNull(offset9) ? null : cursor.getString(offset9));
        entity.setWeight(cursor.getInt(offset + 9));
        int offset10 = offset + 10;
        if (!cursor.isNull(offset10)) {
            str = cursor.getString(offset10);
        }
        entity.setIcon(str);
        entity.setNewCardNum(cursor.getInt(offset + 11));
    }

    /**
     * Receives the rowid SQLite produced for the insert. It writes that value into groupDbId so
     * the instance carries its key, and returns it.
     */
    @Override
    protected final Long updateKeyAfterInsert(GroupEntity entity, long rowId) {
        entity.setGroupDbId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    /**
     * Returns null for a null entity. hasKey below, by contrast, calls a getter on its argument
     * directly and so needs a non-null entity.
     */
    @Override
    public Long getKey(GroupEntity entity) {
        if (entity != null) {
            return entity.getGroupDbId();
        }
        return null;
    }

    /**
     * True only once groupDbId is set, either by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(GroupEntity entity) {
        return entity.getGroupDbId() != null;
    }

    /**
     * Always true: every column has a setter, which the three-argument readEntity uses to refill
     * instances.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
