/*
 * Sends events through TipsHaApi to the analytics collector of ContentServer and checks three
 * things: nothing uploads before the statement is agreed, a search result tapped in the system
 * search is reported, and events that fail to upload are stored without their plain text and sent
 * later. Before each test the SIM country is set, the server is started, GrsHelper's info is
 * refreshed, and the collector's upload count is recorded. Tests then call flush and poll the
 * collector's uploads.
 */
package com.huawei.android.tips.common.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;

import com.huawei.android.tips.base.stats.ReportFlusher;
import com.huawei.android.tips.base.stats.TipsHaApi;
import com.huawei.android.tips.common.RuntimeFlags;
import com.huawei.android.tips.common.grs.GrsHelper;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.launch.ui.SystemAppRouteActivity;
import com.huawei.hianalytics.StorageHandler;
import com.huawei.hianalytics.common.event.ResultCallback;
import com.huawei.hianalytics.process.HiAnalyticsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ContentServer;

import java.util.LinkedHashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UsageStatisticsTest {
    /**
     * The collector's upload list carries over between tests, so each check looks only at entries
     * from this index on.
     */
    private int before;

    @Before
    public void startServer() throws Exception {
        // a phone with a SIM of a known country, so the collector's region is known
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso("us");
        ContentServer.start(0);
        GrsHelper.refreshGrsInfo();
        before = ContentServer.ANALYTICS.uploads().size();
    }

    @After
    public void stopServer() {
        ContentServer.stop();
    }

    private static LinkedHashMap<String, String> params(String key, String value) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put(key, value);
        return params;
    }

    /**
     * Hands the manager tagged "HwEmuiManual" to ReportFlusher, so that queued events go out now
     * rather than at some later time the test cannot predict.
     */
    private static void flush() {
        ReportFlusher.INSTANCE.accept(HiAnalyticsManager.getInstanceByTag("HwEmuiManual"));
    }

    /** The uploads the collector recorded since the test began, once one holds the text (or after 10 s). */
    private String awaitUploadWith(String text) throws InterruptedException {
        String uploads = "";
        // At most 100 polls, 100 ms apart, which is about 10 s. Whatever was seen is returned even
        // without the text, so a failing assertion prints the real uploads as its message.
        for (int i = 0; i < 100 && !uploads.contains(text); i++) {
            Thread.sleep(100);
            List<String> all = ContentServer.ANALYTICS.uploads();
            uploads = String.join("\n", all.subList(before, all.size()));
        }
        return uploads;
    }

    @Test
    public void eventsGoToTheCollectorOnlyAfterTheStatementIsAgreed() throws Exception {
        AuthorizationPrefs.saveConfirmStatement(false);
        HaTagManager.clearHaCache();
        TipsHaApi.reportEvent(TipsHaApi.ReportType.OPERATE, "2010", params("query", "wifi"));
        // Nothing is uploaded before agreement, but the event is kept: the checks below expect
        // 2010 in the same upload as 2011.
        assertEquals(before, ContentServer.ANALYTICS.uploads().size());

        AuthorizationPrefs.saveConfirmStatement(true);
        HaTagManager.clearHaCache();
        TipsHaApi.reportEvent(TipsHaApi.ReportType.OPERATE, "2011", params("keyword", "battery"));
        flush();

        String upload = awaitUploadWith("battery");
        assertTrue(upload, upload.contains("\"event\":\"2010\"") && upload.contains("wifi"));
        assertTrue(upload, upload.contains("\"event\":\"2011\"") && upload.contains("battery"));
        assertTrue(upload, upload.contains("\"sdk_ver\":\"3.0.1.501\""));
    }

    @Test
    public void aSearchResultTappedInTheSystemSearchReachesTheCollector() throws Exception {
        AuthorizationPrefs.saveConfirmStatement(true);
        RuntimeFlags.setEnabled(true);
        HaTagManager.clearHaCache();
        // setup() drives the activity through create, start and resume with the
        // global-search-clicked action; the featureId and searchWord extras are both expected in
        // an upload.
        Robolectric.buildActivity(SystemAppRouteActivity.class, new Intent("com.huawei.android.tips.GLOBAL_SEARCH_CLICKED")
            .putExtra("featureId", "SF-1004_f1").putExtra("searchWord", "night photos")).setup();
        flush();

        String upload = awaitUploadWith("night photos");
        assertTrue(upload, upload.contains("night photos") && upload.contains("SF-1004_f1"));
    }

    @Test
    public void eventsThatFailToUploadAreKeptEncryptedAndSentNextTime() throws Exception {
        AuthorizationPrefs.saveConfirmStatement(true);
        HaTagManager.clearHaCache();
        TipsHaApi.reportEvent(TipsHaApi.ReportType.MAINTENANCE, "5002", params("res", "banner"));
        flush();
        // Waits for the first event to go out, so that it cannot be among the stored events
        // counted below.
        awaitUploadWith("banner");
        // With the server stopped, the next upload fails.
        ContentServer.stop();

        TipsHaApi.reportEvent(TipsHaApi.ReportType.MAINTENANCE, "5001", params("api", "getCards"));
        flush();
        StorageHandler storage = StorageHandler.getInstance(RuntimeEnvironment.getApplication());
        // Reads the analytics SDK's event table directly, polling up to about 10 s, since the
        // failed event is stored asynchronously.
        List<ResultCallback> cached = storage.daoManager.daoSession.getEventDao().loadAll();
        for (int i = 0; i < 100 && cached.isEmpty(); i++) {
            Thread.sleep(100);
            cached = storage.daoManager.daoSession.getEventDao().loadAll();
        }
        assertEquals(1, cached.size());
        // Exactly one row, the 5001 event, and its payload must not show "getCards" in plain text.
        assertFalse(cached.get(0).getPayload().contains("getCards"));

        // Restarts the server and resets before to the current count, so only the resend can
        // satisfy the wait below.
        startServer();
        HaTagManager.clearHaCache();
        flush();
        String upload = awaitUploadWith("getCards");
        assertTrue(upload, upload.contains("getCards"));
        // Once resent, the event is removed from storage.
        assertTrue(storage.daoManager.daoSession.getEventDao().loadAll().isEmpty());
    }
}
