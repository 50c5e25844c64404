/*
 * Checks end to end that starting IndexActivity fills IntentCache with intents from the content
 * server. The test first reports a validated Wi-Fi network, sets a US SIM, agrees the statement,
 * starts the server and refreshes the GRS info, all before the activity is set up. The result
 * arrives after setup returns, so the test polls the cache in real time.
 */
package com.huawei.tipsove.cloud;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import com.huawei.android.tips.base.utils.NetworkCallbacks;
import com.huawei.android.tips.common.grs.GrsHelper;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.detail.model.IntentModel;
import com.huawei.android.tips.detail.repository.IntentCache;
import com.huawei.tipsove.IndexActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ContentServer;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CloudIntentViewModelTest {
    /**
     * Stops the server this test started, so the server doesn't outlive the test.
     */
    @After
    public void stopServer() {
        ContentServer.stop();
    }

    @Test
    public void intentsFromTheServerLandInTheCache() throws Exception {
        // the index's first start on a phone on a validated Wi-Fi network with a SIM of a known country,
        // after the statement is agreed
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso("us");
        NetworkCallbacks.report(NetworkCallbacks.validatedWifi());
        AuthorizationPrefs.saveConfirmStatement(true);
        ContentServer.start(0);
        GrsHelper.refreshGrsInfo();
        Robolectric.buildActivity(IndexActivity.class).setup();

        List<IntentModel> cached = Collections.emptyList();
        // Polls every 100 ms for up to 100 rounds, about ten seconds, and stops as soon as the
        // cache for the settings package holds anything. One cached entry must then have the
        // intent number I003.
        for (int i = 0; i < 100 && cached.isEmpty(); i++) {
            Thread.sleep(100);
            cached = new IntentCache().getCachedIntents(List.of("com.android.settings"));
        }
        assertTrue(cached.stream().anyMatch(intent -> "I003".equals(intent.getIntentNum())));
    }
}
