/*
 * Writes through a PrefsEditor into a real preferences file under Robolectric and reads the values
 * back with a PrefsReader for the same file name.
 */
package com.huawei.android.tips.base.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsEditorTest {
    @Test
    public void commitWritesQueuedValuesAndSkipsNulls() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsEditor editor = SharedPrefs.of(app).editor("test_sp");
        // With nothing queued, commit reports false.
        assertFalse(editor.commit());
        assertTrue(editor.putInt("count", 3).putLong("time", 5L).putString("name", "a").commit());
        // A null string is skipped rather than removing the key, so "name" keeps "a". The commit
        // still succeeds because "flag" was queued with it.
        assertTrue(editor.putString("name", null).putBoolean("flag", true).commit());
        PrefsReader reader = SharedPrefs.of(app).reader("test_sp");
        assertEquals(3, reader.getInt("count", 0));
        assertEquals(5L, reader.getLong("time", 0L));
        assertEquals("a", reader.getString("name"));
        assertTrue(reader.getBoolean("flag", false));
    }
}
