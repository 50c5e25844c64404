/*
 * Tests the share flow from card detail pages against a content server started and stopped around
 * each test. shareFromDetailPage opens an H5 detail page, sends the page's share-button call
 * through its JS bridge, waits out the share delay and returns the text of the send intent wrapped
 * in the system chooser. The tests check that the text ends with the server's short link, and that
 * it falls back to the long link with a share query when the server is gone. They also check the
 * target panel on a CN-region phone, and that "More" offers each text app with the last one as the
 * chooser target.
 */
package com.huawei.android.tips.common.share;

import static com.huawei.android.tips.detail.ui.CardDetailFragmentTest.await;
import static com.huawei.android.tips.detail.ui.CardDetailFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;

import com.huawei.android.tips.common.RuntimeFlags;
import com.huawei.android.tips.common.jsbridge.TipsJsBridge;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.common.widget.webview.TipsWebView;
import com.huawei.android.tips.detail.R;
import com.huawei.android.tips.detail.ui.CardDetailFragmentTest;
import com.huawei.android.tips.detail.ui.DetailActivity;
import com.huawei.android.tips.detail.ui.H5DetailFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ContentServer;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareFragmentTest {
    /**
     * Base URL of this test's server; the links in shared text are built from it.
     */
    private String server;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(0);
    }

    @After
    public void stopServer() {
        ContentServer.stop();
    }

    /**
     * Set when a test opens its page, and later used to reach the share fragment and the package
     * manager.
     */
    private DetailActivity activity;

    /** The page's share button, then the text share after its delay; gives the text sent. */
    private String shareFromDetailPage() throws Exception {
        // Both the page to load and the url argument of the share call point at this server.
        String page = server + "card/SF-20_f4_a03.html";
        activity = H5DetailFragmentTest.openDetail("SF-20_f4_a03", page);
        TipsJsBridge bridge = ((TipsWebView) activity.findViewById(R.id.tipsWebView)).getJsBridge().get();
        // An onUserAction of type BUTTON with id short_video_share carries card number, title and
        // url; args is JSON nested inside the call's JSON, hence the double escaping.
        bridge.invoke("{\"methodName\":\"onUserAction\",\"index\":\"5\",\"args\":\"{\\\"type\\\":\\\"BUTTON\\\","
                + "\\\"id\\\":\\\"short_video_share\\\",\\\"args\\\":{\\\"funNum\\\":\\\"SF-20_f4_a03\\\","
                + "\\\"title\\\":\\\"Battery\\\",\\\"url\\\":\\\"" + page + "\\\"}}\"}");
        // Lets the page handle the bridge call first.
        H5DetailFragmentTest.idle();
        // The extra 250 ms covers the delay before the text share starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real send intent travels inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void detailPageSharesTheServersShortLink() throws Exception {
        String text = shareFromDetailPage();
        // The (?s) flag lets .* cross lines, so the short link, server then s/ then eight hex
        // digits, must stand alone on the last line.
        assertTrue(text, text.contains("Battery") && text.matches("(?s).*\\R" + server + "s/[0-9a-f]{8}$"));
    }

    @Test
    public void withoutAShortLinkTheLongLinkIsShared() throws Exception {
        // Stopping the server before sharing makes the short-link request fail, so the text must
        // end with the long page link plus share=oversea.
        ContentServer.stop();
        String text = shareFromDetailPage();
        assertTrue(text, text.endsWith(server + "card/SF-20_f4_a03.html?share=oversea"));
    }

    @Test
    public void onACnPhoneTheCardPagesShareOffersItsTargetsAndWeChatGetsTheLink() throws Exception {
        // The CN region holds only for this test; the finally block clears it so other tests see
        // the default.
        System.setProperty("ro.product.locale.region", "CN");
        try {
            PackageInfo weChat = new PackageInfo();
            weChat.packageName = "com.tencent.mm";
            // Installing a package of that name is what makes its targets appear in the panel.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
            AuthorizationPrefs.saveConfirmStatement(true);
            RuntimeFlags.setEnabled(true);
            CardDetailFragmentTest.online();
            activity = CardDetailFragmentTest.open(JumpBundle.builder().funNum("SF-1001_f1").build());
            View share = activity.findViewById(R.id.iv_share);
            // The share icon shows only after the card has loaded, so it is awaited before the
            // click.
            await(share::isShown);
            share.performClick();
            View panel = activity.findViewById(R.id.fl_shareWindow);
            await(() -> find(panel, "WeChat") != null);
            assertNotNull(find(panel, "Moments"));
            assertNotNull(find(panel, "More"));

            ((View) find(panel, "WeChat").getParent()).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            // The send is addressed straight to the installed package rather than through a
            // chooser.
            assertEquals("com.tencent.mm", sent.getPackage());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).contains(server + "s/"));
        } finally {
            System.clearProperty("ro.product.locale.region");
        }
    }

    @Test
    public void moreSendsTheLinkToEachTextAppTheLastAsTarget() throws Exception {
        shareFromDetailPage();
        PackageManager packageManager = activity.getPackageManager();
        // Two text-sharing activities are registered after the first share, so that they are
        // visible when the share queries the package manager.
        for (String pkg : new String[] {"org.example.notes", "org.example.mail"}) {
            ComponentName component = new ComponentName(pkg, pkg + ".Share");
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("text/plain");
            shadowOf(packageManager).addActivityIfNotPresent(component);
            shadowOf(packageManager).addIntentFilterForActivity(component, filter);
        }
        // Finds the share fragment that the page's share added to the activity.
        ShareFragment fragment = (ShareFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(ShareFragment.class::isInstance).findFirst().get();
        // Called directly, as the More item would call it.
        ShareFragment.shareViaPackages(fragment, activity);

        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Parcelable[] others = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        List<ResolveInfo> apps = packageManager.queryIntentActivities(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), PackageManager.MATCH_DEFAULT_ONLY);
        // This is the same query that the share's app list is compared against, and both
        // registered apps must be found.
        assertEquals(2, apps.size());
        // The last app found becomes the chooser's main intent.
        assertEquals(apps.get(1).activityInfo.packageName, target.getPackage());
        assertEquals(1, others.length);
        // Each earlier app, here the one other, goes into EXTRA_INITIAL_INTENTS in query order.
        assertEquals(apps.get(0).activityInfo.packageName, ((Intent) others[0]).getPackage());
        assertTrue(target.getStringExtra(Intent.EXTRA_TEXT).contains(server + "s/"));
    }
}
