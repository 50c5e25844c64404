package com.huawei.android.tips.common.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.android.tips.base.stats.ReportFlusher;
import com.huawei.android.tips.base.stats.TipsHaApi;
import com.huawei.android.tips.common.grs.GrsHelper;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.hianalytics.StorageHandler;
import com.huawei.hianalytics.common.event.ResultCallback;
import com.huawei.hianalytics.process.HiAnalyticsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ContentServer;

import java.util.LinkedHashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UsageStatisticsTest {
    private int before;

    @Before
    public void startServer() throws Exception {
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

    private static void flush() {
        ReportFlusher.INSTANCE.accept(HiAnalyticsManager.getInstanceByTag("HwEmuiManual"));
    }

    private List<String> awaitUploads(int count) throws InterruptedException {
        for (int i = 0; i < 100 && ContentServer.ANALYTICS.uploads().size() < before + count; i++) {
            Thread.sleep(100);
        }
        List<String> uploads = ContentServer.ANALYTICS.uploads();
        return uploads.subList(before, uploads.size());
    }

    @Test
    public void eventsGoToTheCollectorOnlyAfterTheStatementIsAgreed() throws Exception {
        AuthorizationPrefs.saveConfirmStatement(false);
        HaTagManager.clearHaCache();
        TipsHaApi.reportEvent(TipsHaApi.ReportType.OPERATE, "2010", params("query", "wifi"));
        Thread.sleep(500);
        assertEquals(0, awaitUploads(0).size());

        AuthorizationPrefs.saveConfirmStatement(true);
        HaTagManager.clearHaCache();
        TipsHaApi.reportEvent(TipsHaApi.ReportType.OPERATE, "2011", params("keyword", "battery"));
        flush();

        String upload = awaitUploads(1).get(0);
        assertTrue(upload, upload.contains("\"event\":\"2010\"") && upload.contains("wifi"));
        assertTrue(upload, upload.contains("\"event\":\"2011\"") && upload.contains("battery"));
        assertTrue(upload, upload.contains("\"sdk_ver\":\"3.0.1.501\""));
    }

    @Test
    public void eventsThatFailToUploadAreKeptEncryptedAndSentNextTime() throws Exception {
        AuthorizationPrefs.saveConfirmStatement(true);
        HaTagManager.clearHaCache();
        TipsHaApi.reportEvent(TipsHaApi.ReportType.MAINTENANCE, "5002", params("res", "banner"));
        flush();
        awaitUploads(1);
        ContentServer.stop();

        TipsHaApi.reportEvent(TipsHaApi.ReportType.MAINTENANCE, "5001", params("api", "getCards"));
        flush();
        StorageHandler storage = StorageHandler.getInstance(RuntimeEnvironment.getApplication());
        List<ResultCallback> cached = storage.daoManager.daoSession.getEventDao().loadAll();
        for (int i = 0; i < 100 && cached.isEmpty(); i++) {
            Thread.sleep(100);
            cached = storage.daoManager.daoSession.getEventDao().loadAll();
        }
        assertEquals(1, cached.size());
        assertFalse(cached.get(0).getPayload().contains("getCards"));

        startServer();
        HaTagManager.clearHaCache();
        flush();
        String upload = awaitUploads(1).get(0);
        assertTrue(upload, upload.contains("getCards"));
        assertTrue(storage.daoManager.daoSession.getEventDao().loadAll().isEmpty());
    }
}
