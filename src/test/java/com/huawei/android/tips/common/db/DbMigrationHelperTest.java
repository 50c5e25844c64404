/*
 * Checks that opening the common database helper on a file left at schema version 4 upgrades it to
 * the current DAO schema without losing rows. writeVersion4 builds the old file directly under the
 * name the helper uses, so the helper finds an existing lower version and runs its upgrade. The
 * test then reads through a DAO session to confirm that old values survive, new columns take
 * defaults and a table the old schema lacked is created.
 */
package com.huawei.android.tips.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.android.tips.common.cache.gd.dao.DaoMaster;
import com.huawei.android.tips.common.cache.gd.dao.DaoSession;
import com.huawei.android.tips.common.data.entity.GroupEntity;
import com.huawei.android.tips.common.data.entity.SubjectEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbMigrationHelperTest {
    /** A database of schema version 4: subjects without LIKE_COUNT and VIDEO, groups without NEW_CARD_NUM. */
    private static void writeVersion4(Context context) {
        // The file name must match the helper's database, or the helper would create a fresh
        // database and no upgrade would run.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("hwtips_common"), null);
        old.execSQL("CREATE TABLE \"SUBJECT_ENTITY\" (\"_id\" INTEGER PRIMARY KEY, \"DOMAIN_CODE\" TEXT,"
            + " \"SUBJECT_ID\" INTEGER NOT NULL, \"TITLE\" TEXT, \"LANG\" TEXT)");
        old.execSQL("INSERT INTO SUBJECT_ENTITY (DOMAIN_CODE, SUBJECT_ID, TITLE, LANG) VALUES (?, ?, ?, ?)",
            new Object[] {"D01", 7, "Set up face unlock", "en"});
        old.execSQL("CREATE TABLE \"GROUP_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"GROUP_NUM\" TEXT,"
            + " \"TOTAL\" INTEGER NOT NULL, \"TITLE\" TEXT, \"WEIGHT\" INTEGER NOT NULL)");
        old.execSQL("INSERT INTO GROUP_ENTITY (GROUP_NUM, TOTAL, TITLE, WEIGHT) VALUES (?, ?, ?, ?)",
            new Object[] {"2", 3, "Battery and charging", 2});
        // Version 4 is stored as the database's user version, which is what sends the helper down
        // its upgrade path rather than its create path.
        old.setVersion(4);
        // Closing releases the file before the helper opens it.
        old.close();
    }

    @Test
    public void anOlderDatabaseKeepsItsRowsUnderTheNewSchema() {
        Context context = RuntimeEnvironment.getApplication();
        writeVersion4(context);

        // getWritableDatabase triggers the version check and migration; the assert below confirms
        // the result ends at the DAO's schema version.
        SQLiteDatabase db = new CommonDbHelper(context).getWritableDatabase();
        assertEquals(DaoMaster.SCHEMA_VERSION, db.getVersion());
        DaoSession session = new DaoMaster(db).newSession();

        List<SubjectEntity> subjects = session.getSubjectEntityDao().loadAll();
        assertEquals(1, subjects.size());
        assertEquals("Set up face unlock", subjects.get(0).getTitle());
        // SUBJECT_ID was stored as an INTEGER, and the entity reads it as a long, hence 7L.
        assertEquals(7L, subjects.get(0).getSubjectId());
        // a new NOT NULL column gets a default, a new nullable one stays empty
        assertEquals(0, subjects.get(0).getLikeCount());
        assertNull(subjects.get(0).getVideo());

        // Only one group row was written, so get(0) is that row.
        GroupEntity group = session.getGroupEntityDao().loadAll().get(0);
        assertEquals("Battery and charging", group.getTitle());
        assertEquals(0, group.getNewCardNum());
        // a table the old schema lacked is there, empty
        assertEquals(0, session.getBannerEntityDao().count());
    }
}
