/*
 * Keeps the SDK's events in one SQLite file with an events table and a cache table, both reached
 * through DAOs that share a single open helper. The handler is a singleton tied to the application
 * context. Events are written with their service tag, type and payload, and read back per tag and
 * type in insertion order. They can be counted or deleted per tag, or removed one by one by row
 * id.
 */
package com.huawei.hianalytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.hianalytics.common.event.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's event database: the events waiting for upload (their payloads encrypted) and the
 * cache of data encrypted with the local key.
 */
public class StorageHandler {
    private static StorageHandler instance;

    public final DaoManager daoManager;

    private final Context context;

    private StorageHandler(Context context) {
        this.context = context;
        daoManager = new DaoManager(context);
    }

    /**
     * One handler per application context.
     */
    public static synchronized StorageHandler getInstance(Context context) {
        // Using the application context means two callers in the same app compare equal, and the
        // singleton holds no activity.
        Context appContext = context.getApplicationContext();
        // A different application context replaces the handler and its helper, so earlier
        // DaoManager references keep pointing at the old one.
        if (instance == null || instance.context != appContext) {
            instance = new StorageHandler(appContext);
        }
        return instance;
    }

    /**
     * Counts only the rows of this service tag, so a tag with no events gives 0.
     */
    public long getDbSize(String tag) {
        return DatabaseUtils.queryNumEntries(daoManager.helper.getReadableDatabase(), EventDao.TABLE,
                "servicetag = ?", new String[] {tag});
    }

    public void deleteDb(String tag) {
        daoManager.helper.getWritableDatabase().delete(EventDao.TABLE, "servicetag = ?", new String[] {tag});
    }

    public void clearAll() {
        daoManager.daoSession.getEventDao().deleteAll();
        daoManager.daoSession.getCacheDao().deleteAll();
    }

    /**
     * Deletes one row per event, and the DAO skips events that have no id.
     */
    public void deleteEvents(List<ResultCallback> events) {
        for (ResultCallback event : events) {
            daoManager.daoSession.getEventDao().delete(event);
        }
    }

    public List<ResultCallback> readEvents(String tag, String type) {
        // Rows come back ordered by _id, so the oldest event of that tag and type comes first.
        return daoManager.daoSession.getEventDao().query("servicetag = ? AND evttype = ?", new String[] {tag, type});
    }

    public static class DaoManager {
        final SQLiteOpenHelper helper;
        public final DaoSession daoSession;

        DaoManager(Context context) {
            // The schema is version 1 and onUpgrade is empty, so a schema change needs a version
            // bump and upgrade code for installs that already have the tables.
            helper = new SQLiteOpenHelper(context, "hianalytics_event.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + EventDao.TABLE
                            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, servicetag TEXT, evttype TEXT, content TEXT)");
                    db.execSQL("CREATE TABLE " + CacheDao.TABLE
                            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, servicetag TEXT, content TEXT)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            daoSession = new DaoSession(helper);
        }
    }

    public static class DaoSession {
        private final EventDao eventDao;
        private final CacheDao cacheDao;

        DaoSession(SQLiteOpenHelper helper) {
            eventDao = new EventDao(helper);
            cacheDao = new CacheDao(helper);
        }

        public EventDao getEventDao() {
            return eventDao;
        }

        public CacheDao getCacheDao() {
            return cacheDao;
        }
    }

    public static class EventDao {
        static final String TABLE = "events";
        private final SQLiteOpenHelper helper;

        EventDao(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        public void insert(ResultCallback event) {
            ContentValues values = new ContentValues();
            values.put("servicetag", event.getServiceTag());
            values.put("evttype", event.getEventType());
            values.put("content", event.getPayload());
            // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and that
            // value becomes the event's id.
            event.setId(helper.getWritableDatabase().insert(TABLE, null, values));
        }

        public List<ResultCallback> loadAll() {
            return query(null, null);
        }

        List<ResultCallback> query(String selection, String[] args) {
            List<ResultCallback> events = new ArrayList<>();
            // try-with-resources closes the cursor even if building an event throws.
            try (Cursor cursor = helper.getReadableDatabase().query(TABLE,
                    new String[] {"_id", "servicetag", "evttype", "content"}, selection, args, null, null, "_id")) {
                while (cursor.moveToNext()) {
                    // The column indexes follow the projection above: 0 is the id, 1 the tag, 2
                    // the type and 3 the payload.
                    events.add(new ResultCallback(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                            cursor.getString(3)));
                }
            }
            return events;
        }

        public void delete(ResultCallback event) {
            // A null id means the event was never inserted or read back, so no row can match it.
            if (event.getId() != null) {
                helper.getWritableDatabase().delete(TABLE, "_id = ?", new String[] {String.valueOf(event.getId())});
            }
        }

        public void deleteAll() {
            helper.getWritableDatabase().delete(TABLE, null, null);
        }
    }

    public static class CacheDao {
        static final String TABLE = "cache";
        private final SQLiteOpenHelper helper;

        CacheDao(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        public void deleteAll() {
            helper.getWritableDatabase().delete(TABLE, null, null);
        }
    }
}
