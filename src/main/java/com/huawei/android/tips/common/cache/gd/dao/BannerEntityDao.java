/*
 * Maps BannerEntity objects to and from the BANNER_ENTITY SQLite table for greenDAO. The static
 * createTable and dropTable methods manage the schema. The two bindValues overloads copy an
 * entity's sixteen fields into a prepared statement for insert or update, and the readEntity
 * overloads build or refresh an entity from a cursor row. The auto-increment _id column is the
 * key, and after an insert updateKeyAfterInsert writes the new row id back into the entity. Column
 * order is the shared contract: property ordinal n, column n in the CREATE statement, bind index
 * n+1 and cursor position offset+n must name the same field, so a column change has to be made in
 * every method together.
 */
package com.huawei.android.tips.common.cache.gd.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.huawei.android.tips.common.data.entity.BannerEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BANNER_ENTITY".
 */
public class BannerEntityDao extends AbstractDao<BannerEntity, Long> {

    /**
     * Unquoted table name; the SQL strings below spell the same name in double quotes, so the two
     * must be renamed together.
     */
    public static final String TABLENAME = "BANNER_ENTITY";

    /**
     * Properties of entity BannerEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * 数据库ID
         */
        public final static Property BannerDbId = new Property(0, Long.class, "bannerDbId", true, "_id");
        /**
         * 返回的banner的ID
         */
        public final static Property BannerId = new Property(1, String.class, "bannerId", false, "BANNER_ID");
        /**
         * 标题
         */
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        /**
         * 功能码
         */
        public final static Property FunNum = new Property(3, String.class, "funNum", false, "FUN_NUM");
        /**
         * Banner的权重
         */
        public final static Property Priority = new Property(4, int.class, "priority", false, "PRIORITY");
        /**
         * 当前banner展现的位置
         */
        public final static Property Position = new Property(5, String.class, "position", false, "POSITION");
        /**
         * 跳转链接的地址targetUrl
         */
        public final static Property TargetUrl = new Property(6, String.class, "targetUrl", false, "TARGET_URL");
        /**
         * 点击时的跳转类型
         */
        public final static Property ForwardType = new Property(7, String.class, "forwardType", false, "FORWARD_TYPE");
        /**
         * 资源类型
         */
        public final static Property ResourceType = new Property(8, String.class, "resourceType", false, "RESOURCE_TYPE");
        /**
         * 图片地址
         */
        public final static Property Image = new Property(9, String.class, "image", false, "IMAGE");
        /**
         * 视频地址
         */
        public final static Property Video = new Property(10, String.class, "video", false, "VIDEO");
        /**
         * 产品域
         */
        public final static Property ProductRegion = new Property(11, String.class, "productRegion", false, "PRODUCT_REGION");
        /**
         * 帖子文档版本
         */
        public final static Property DocVersion = new Property(12, String.class, "docVersion", false, "DOC_VERSION");
        /**
         * 要求的emui版本
         */
        public final static Property Emui = new Property(13, String.class, "emui", false, "EMUI");
        /**
         * 语言
         */
        public final static Property Lang = new Property(14, String.class, "lang", false, "LANG");
        /**
         * 最后更新时间
         */
        public final static Property UpdateTime = new Property(15, long.class, "updateTime", false, "UPDATE_TIME");
    }


    /**
     * Builds the DAO from the table configuration alone, with no session attached.
     */
    public BannerEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the single-argument constructor, but also passes the session through to AbstractDao.
     */
    public BannerEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // One flag guards both the table and the index, so with ifNotExists true a repeated call
        // on an existing schema does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NOT NULL is set only on PRIORITY and UPDATE_TIME, which back the primitive int and long
        // fields; every other column may hold NULL. The unique index on (FUN_NUM, LANG) allows one
        // row per function code and language, so a plain insert of a second row with the same pair
        // fails with a constraint error, while rows whose FUN_NUM is NULL do not collide under
        // SQLite's unique-index rules.
        db.execSQL("CREATE TABLE " + constraint + "\"BANNER_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: bannerDbId
                "\"BANNER_ID\" TEXT," + // 1: bannerId
                "\"TITLE\" TEXT," + // 2: title
                "\"FUN_NUM\" TEXT," + // 3: funNum
                "\"PRIORITY\" INTEGER NOT NULL ," + // 4: priority
                "\"POSITION\" TEXT," + // 5: position
                "\"TARGET_URL\" TEXT," + // 6: targetUrl
                "\"FORWARD_TYPE\" TEXT," + // 7: forwardType
                "\"RESOURCE_TYPE\" TEXT," + // 8: resourceType
                "\"IMAGE\" TEXT," + // 9: image
                "\"VIDEO\" TEXT," + // 10: video
                "\"PRODUCT_REGION\" TEXT," + // 11: productRegion
                "\"DOC_VERSION\" TEXT," + // 12: docVersion
                "\"EMUI\" TEXT," + // 13: emui
                "\"LANG\" TEXT," + // 14: lang
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 15: updateTime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BANNER_ENTITY_FUN_NUM_LANG ON \"BANNER_ENTITY\"" +
                " (\"FUN_NUM\" ASC,\"LANG\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = new StringBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"BANNER_ENTITY\"").toString();
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BannerEntity entity) {
        // greenDAO reuses prepared statements across entities, and null fields below are skipped
        // rather than bound. Clearing first makes those columns NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so SQLite assigns a new row id on insert; a set id
        // writes or replaces that exact row.
        Long bannerDbId = entity.getBannerDbId();
        if (bannerDbId != null) {
            stmt.bindLong(1, bannerDbId);
        }

        String bannerId = entity.getBannerId();
        if (bannerId != null) {
            stmt.bindString(2, bannerId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String funNum = entity.getFunNum();
        if (funNum != null) {
            stmt.bindString(4, funNum);
        }
        // Priority is a primitive and is always bound, so index 5 never carries over a value.
        stmt.bindLong(5, entity.getPriority());

        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(6, position);
        }

        String targetUrl = entity.getTargetUrl();
        if (targetUrl != null) {
            stmt.bindString(7, targetUrl);
        }

        String forwardType = entity.getForwardType();
        if (forwardType != null) {
            stmt.bindString(8, forwardType);
        }

        String resourceType = entity.getResourceType();
        if (resourceType != null) {
            stmt.bindString(9, resourceType);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(10, image);
        }

        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(11, video);
        }

        String productRegion = entity.getProductRegion();
        if (productRegion != null) {
            stmt.bindString(12, productRegion);
        }

        String docVersion = entity.getDocVersion();
        if (docVersion != null) {
            stmt.bindString(13, docVersion);
        }

        String emui = entity.getEmui();
        if (emui != null) {
            stmt.bindString(14, emui);
        }

        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(15, lang);
        }
        // Parameter 16 is the last column, updateTime, at property ordinal 15.
        stmt.bindLong(16, entity.getUpdateTime());
    }

    /**
     * Mirror of the SQLiteStatement overload for greenDAO's Database abstraction; the two bodies
     * must bind the same indexes or insert paths will disagree.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BannerEntity entity) {
        stmt.clearBindings();

        Long bannerDbId = entity.getBannerDbId();
        if (bannerDbId != null) {
            stmt.bindLong(1, bannerDbId);
        }

        String bannerId = entity.getBannerId();
        if (bannerId != null) {
            stmt.bindString(2, bannerId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String funNum = entity.getFunNum();
        if (funNum != null) {
            stmt.bindString(4, funNum);
        }
        stmt.bindLong(5, entity.getPriority());

        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(6, position);
        }

        String targetUrl = entity.getTargetUrl();
        if (targetUrl != null) {
            stmt.bindString(7, targetUrl);
        }

        String forwardType = entity.getForwardType();
        if (forwardType != null) {
            stmt.bindString(8, forwardType);
        }

        String resourceType = entity.getResourceType();
        if (resourceType != null) {
            stmt.bindString(9, resourceType);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(10, image);
        }

        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(11, video);
        }

        String productRegion = entity.getProductRegion();
        if (productRegion != null) {
            stmt.bindString(12, productRegion);
        }

        String docVersion = entity.getDocVersion();
        if (docVersion != null) {
            stmt.bindString(13, docVersion);
        }

        String emui = entity.getEmui();
        if (emui != null) {
            stmt.bindString(14, emui);
        }

        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(15, lang);
        }
        stmt.bindLong(16, entity.getUpdateTime());
    }

    @Override
    public Long getKey(BannerEntity entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getBannerDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BannerEntity entity) {
        // True once an id is set, for example after updateKeyAfterInsert has run on an insert.
        return entity.getBannerDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update operations on this table.
        return true;
    }

    @Override
    public BannerEntity readEntity(Cursor cursor, int offset) {
        // The offset lets a row be read when this entity's columns do not start at position 0, as
        // in a joined query. With offset 0, updateTime comes from position 15; with offset 3 it
        // comes from 18. The arguments follow the column order and must match the BannerEntity
        // constructor's parameter order.
        BannerEntity entity = new BannerEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // bannerDbId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bannerId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // funNum
                cursor.getInt(offset + 4), // priority
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // position
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // targetUrl
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // forwardType
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // resourceType
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // image
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // video
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // productRegion
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // docVersion
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // emui
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // lang
                cursor.getLong(offset + 15) // updateTime
        );
        // A new instance is returned on every call; the overload below fills an existing one
        // instead.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BannerEntity entity, int offset) {
        // Refreshes an existing instance in place with the same offset rule and null handling as
        // the constructor path.
        entity.setBannerDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBannerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFunNum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // No null check here, because PRIORITY is NOT NULL and the setter takes a primitive int.
        entity.setPriority(cursor.getInt(offset + 4));
        entity.setPosition(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTargetUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setForwardType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setResourceType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImage(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVideo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setProductRegion(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDocVersion(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEmui(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLang(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // UPDATE_TIME is NOT NULL, so getLong is read directly.
        entity.setUpdateTime(cursor.getLong(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(BannerEntity entity, long rowId) {
        // Stores the row id SQLite assigned to the insert, so the entity's key matches its row.
        // For example, an insert returning rowId 42 sets bannerDbId to 42.
        entity.setBannerDbId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
