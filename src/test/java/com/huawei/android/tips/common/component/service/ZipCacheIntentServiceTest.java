package com.huawei.android.tips.common.component.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.huawei.android.tips.common.RuntimeFlags;
import com.huawei.android.tips.common.response.HtmlCacheManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ContentServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ZipCacheIntentServiceTest {
    private static String http;
    private static String https;

    @BeforeClass
    public static void startServer() throws Exception {
        http = ContentServer.start(0);
        https = ContentServer.startHttps(0);
    }

    @AfterClass
    public static void stopServer() {
        ContentServer.stop();
    }

    @Before
    public void agreedWithEmptyCache() {
        RuntimeFlags.setEnabled(true);
        HtmlCacheManager.getInstance().clearAllCache();
    }

    private static void handle(String zipUrl, String funNum, long publishTime) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZipCacheIntentService.class)
                .putExtra("keyZipUrl", zipUrl).putExtra("keyFunNum", funNum).putExtra("publishTime", publishTime);
        Robolectric.buildIntentService(ZipCacheIntentService.class, intent).create().get().onHandleIntent(intent);
    }

    private static File cacheDir() {
        return new File(HtmlCacheManager.getInstance().getCacheDirPath());
    }

    @Test
    public void archiveIsUnpackedUnderTheCardFolderWithItsPublishTime() throws Exception {
        handle(https + "zip/SF-1001_f1.zip", "SF-1001_f1", 1700000000000L);

        File page = new File(cacheDir(), "SF-1001_f1/index.html");
        assertTrue(new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8)
                .contains("Make the battery last longer"));
        assertArrayEquals(new String[] {"SF-1001_f1"}, cacheDir().list());
        HtmlCacheManager cache = HtmlCacheManager.getInstance();
        assertEquals("file://" + page.getPath() + "?a=1",
                cache.getCachedHtmlUrl("SF-1001_f1", "index.html?a=1", 1700000000000L));
        assertEquals("", cache.getCachedHtmlUrl("SF-1001_f1", "index.html", 1700000000001L));

        // the same publish time starts no download, a newer one does
        Application app = RuntimeEnvironment.getApplication();
        cache.startZipCache(https + "zip/SF-1001_f1.zip", "SF-1001_f1", 1700000000000L);
        assertNull(shadowOf(app).getNextStartedService());
        cache.startZipCache(https + "zip/SF-1001_f1.zip", "SF-1001_f1", 1800000000000L);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(1800000000000L, started.getLongExtra("publishTime", 0L));
    }

    @Test
    public void badNamesAndFailedDownloadsLeaveNothing() {
        handle(https + "zip/SF-1001_f1.zip", "../SF-1001_f1", 1L);
        handle(https + "zip/SF-1001_f1.zip", "a/b", 1L);
        handle(https + "zip/", "SF-1001_f1", 1L);
        handle(http + "zip/SF-1001_f1.zip", "SF-1001_f1", 1L);
        handle(https + "zip/SF-9999_f1.zip", "SF-9999_f1", 1L);
        assertArrayEquals(new String[0], cacheDir().list());
        assertEquals("", HtmlCacheManager.getInstance().getCachedHtmlUrl("SF-1001_f1", "index.html", 1L));
    }
}
