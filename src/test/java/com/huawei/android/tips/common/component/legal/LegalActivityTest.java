/*
 * Opens LegalActivity through the agreement link and through the privacy action, each time with
 * the statement not yet agreed, and checks which local HTML page its web view loads.
 */
package com.huawei.android.tips.common.component.legal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.huawei.android.tips.common.utils.AuthorizationPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LegalActivityTest {
    /**
     * Builds the activity through setup(). It then polls up to 50 times, 100 ms apart, idling the
     * main looper each time so that posted work runs, until the web view's shadow reports a loaded
     * URL. If none loads within about 5 s, it returns null.
     */
    private static String shownUrl(Intent intent) throws InterruptedException {
        LegalActivity legal = Robolectric.buildActivity(LegalActivity.class, intent).setup().get();
        String url = null;
        for (int i = 0; i < 50 && url == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            url = shadowOf(legal.mWebView.getWebView()).getLastLoadedUrl();
        }
        return url;
    }

    @Test
    public void theAgreementLinkShowsTheUserAgreement() throws Exception {
        AuthorizationPrefs.saveConfirmStatement(false);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LegalActivity.startAgreement(from);
        // startAgreement only starts an activity: the started intent is taken from the starting
        // activity's shadow and then run in its own controller.
        Intent intent = shadowOf(from).getNextStartedActivity();

        String url = shownUrl(intent);
        assertNotNull(url);
        // startsWith, so the country query may be followed by further parameters.
        assertTrue(url, url.startsWith("file:///android_asset/legal/terms.htm?country=CN"));
    }

    @Test
    public void thePrivacyActionShowsTheStatement() throws Exception {
        AuthorizationPrefs.saveConfirmStatement(false);
        String url = shownUrl(new Intent("com.huawei.android.tips.action.PRIVACY_STATEMENT"));
        assertNotNull(url);
        // The bare action alone, with no extras, has to select the privacy statement page.
        assertTrue(url, url.startsWith("file:///android_asset/legal/privacy-statement.htm"));
    }
}
