/*
 * Exercises the service that downloads a card's zip archive and unpacks it into the HTML cache.
 * The first test drives the service from a real card page load, and the second feeds it bad names,
 * bad URLs and failed downloads. A local content server starts once for the class on free ports.
 * Each test begins with runtime flags enabled and the cache emptied, so the asserted directory
 * listings show only what that test wrote. Both tests run the service synchronously by calling
 * onHandleIntent through handle.
 */
package com.huawei.android.tips.common.component.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.huawei.android.tips.common.RuntimeFlags;
import com.huawei.android.tips.common.response.HtmlCacheManager;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.detail.ui.CardDetailFragmentTest;
import com.huawei.android.tips.detail.ui.DetailActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ContentServer;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;

@RunWith(RobolectricTestRunner.class)
public class ZipCacheIntentServiceTest {
    /**
     * Base URL of the plain stub server, filled by startServer before any test runs.
     */
    private static String http;
    /**
     * Base URL of the TLS stub server, filled by startServer before any test runs.
     */
    private static String https;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port; the returned base URL is what the tests put in
        // front of archive paths.
        http = ContentServer.start(0);
        https = ContentServer.startHttps(0);
    }

    @AfterClass
    public static void stopServer() {
        ContentServer.stop();
        // the later tests' phone has no customisation file, from their start on
        System.clearProperty("tips.cfg.dir");
        // Reloads the local config so the cleared property takes effect for the classes that run
        // after this one.
        AppConfig.refreshLocalConfig();
    }

    @Before
    public void agreedWithEmptyCache() {
        RuntimeFlags.setEnabled(true);
        // Emptying the cache before each test is what lets the tests assert an exact directory
        // listing.
        HtmlCacheManager.getInstance().clearAllCache();
    }

    /**
     * Builds the extras the service reads: the archive URL, the card number that names the cache
     * folder, and the publish time.
     */
    private static void handle(String zipUrl, String funNum, long publishTime) {
        handle(new Intent(RuntimeEnvironment.getApplication(), ZipCacheIntentService.class)
                .putExtra("keyZipUrl", zipUrl).putExtra("keyFunNum", funNum).putExtra("publishTime", publishTime));
    }

    private static void handle(Intent intent) {
        // Creates the service through Robolectric so it has a context, then handles the intent on
        // the test thread, so all work is finished when this returns.
        Robolectric.buildIntentService(ZipCacheIntentService.class, intent).create().get().onHandleIntent(intent);
    }

    private static File cacheDir() {
        return new File(HtmlCacheManager.getInstance().getCacheDirPath());
    }

    @Test
    public void aLoadedCardPageHasItsArchiveUnpackedUnderTheCardFolderWithItsPublishTime() throws Exception {
        // the phone's customisation file turns the zip cache on
        System.setProperty("tips.cfg.dir", "stubs/cust");
        AuthorizationPrefs.saveConfirmStatement(true);
        CardDetailFragmentTest.online();
        // Opens card SF-1001_f1 in group "2"; that card number becomes the cache folder name
        // asserted below.
        DetailActivity activity = CardDetailFragmentTest.openGroup(CardDetailFragmentTest.loadGroup("2"), "SF-1001_f1");
        // the page reports that it has loaded, as its script does
        CardDetailFragmentTest.shownPage(activity).getJsBridge().get()
                .invoke("{\"methodName\":\"jsExecuteComplete\",\"args\":\"{}\",\"index\":\"\"}");
        // A one-element array lets the lambda store the started intent while await polls.
        Intent[] started = new Intent[1];
        // Polls until the page's load report has started the zip service, then handles that intent
        // directly instead of leaving it to the framework.
        CardDetailFragmentTest.await(() -> (started[0] = shadowOf(activity.getApplication()).getNextStartedService()) != null);
        handle(started[0]);

        // The unpacked page is found at cache dir, then card number, then index.html.
        File page = new File(cacheDir(), "SF-1001_f1/index.html");
        assertTrue(new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8)
                .contains("Make the battery last longer"));
        // the archive itself is gone, the publish time stands beside the page
        assertArrayEquals(new String[] {"SF-1001_f1"}, cacheDir().list());
        // The aging file holds the publish time as one long in DataInputStream's big-endian form,
        // and it must equal the epoch milliseconds of the instant parsed below.
        try (DataInputStream aging = new DataInputStream(
                new FileInputStream(new File(cacheDir(), "SF-1001_f1/PublishTime.aging")))) {
            assertEquals(Instant.parse("2024-03-01T08:00:00Z").toEpochMilli(), aging.readLong());
        }
    }

    @Test
    public void badNamesAndFailedDownloadsLeaveNothing() {
        // Each of these five calls must leave no trace: a parent-directory escape in the card
        // number, a slash in it, a URL with no file name, a plain-HTTP URL, and an archive the
        // server lacks.
        handle(https + "zip/SF-1001_f1.zip", "../SF-1001_f1", 1L);
        handle(https + "zip/SF-1001_f1.zip", "a/b", 1L);
        handle(https + "zip/", "SF-1001_f1", 1L);
        handle(http + "zip/SF-1001_f1.zip", "SF-1001_f1", 1L);
        handle(https + "zip/SF-9999_f1.zip", "SF-9999_f1", 1L);
        // An empty listing shows that none of the five calls left a folder or a partial archive
        // behind.
        assertArrayEquals(new String[0], cacheDir().list());
    }
}
