/*
 * Saves consent and then reads the shared-preferences XML file itself, rather than the in-memory
 * prefs, to find the confirm_statement entry set to true before checking the accessor again.
 */
package com.huawei.android.tips.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Job 20 (prefs): the consent is on disk as soon as it is saved, so the next start reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationPrefsTest {
    @Test
    public void consentIsWrittenToDiskAtOnce() throws Exception {
        // A fresh application starts with no confirmed statement.
        assertFalse(AuthorizationPrefs.isStatementConfirmed());
        AuthorizationPrefs.saveConfirmStatement(true);
        // Robolectric keeps shared preferences as XML under the data dir, in a file named after
        // the preferences.
        File file = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs/authorization_sp.xml");
        String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(xml.contains("name=\"confirm_statement\" value=\"true\""));
        assertTrue(AuthorizationPrefs.isStatementConfirmed());
    }
}
